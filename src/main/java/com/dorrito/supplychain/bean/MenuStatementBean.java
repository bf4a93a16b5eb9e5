/*
 * Models a menu screen as categories, each holding a list of menu entries in the nested ItemBean.
 * The outer class pairs a category code and name with that list and an extra moduleName field.
 * Each entry holds the ids, names, URL, type and icon string of one menu item. It also holds two
 * lower-case fields, an int icon and menuName, set alongside the others. All members are plain
 * accessors; nothing copies or checks the list or its elements.
 */
package com.dorrito.supplychain.bean;

import java.util.List;

/**
 * Not Serializable, unlike CompanyBean.
 */
public class MenuStatementBean {
    private String Category;
    private String CategoryName;
    /**
     * Starts with a lower-case letter while its neighbours are capitalised, so its setter assigns
     * through this.moduleName.
     */
    private String moduleName;
    /**
     * Stays null until setItem is called; getItem returns the same reference it was given, so
     * changes to the list are seen by both sides.
     */
    private List<ItemBean> Item;


    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public List<ItemBean> getItem() {
        return Item;
    }

    public void setItem(List<ItemBean> item) {
        Item = item;
    }

    /**
     * Static, so an entry can be built without an outer MenuStatementBean instance.
     */
    public static class ItemBean {
        private String AuthId;
        private String APPMenuId;
        private String Code;
        private String ParentId;
        private String MenuId;
        private String FullName;
        private String EnglishName;
        private String MenuUrl;
        private String RoleId;
        private String MenuType;
        private String MenuIcon;
        /**
         * Holds a category code for each entry, separate from the outer Category field; nothing
         * here keeps the two equal.
         */
        private String Category;
        /**
         * Typed as Object, so any value can be stored, and callers must cast what getChildren
         * returns.
         */
        private Object Children;
        /**
         * An int, unlike the String MenuIcon. It defaults to 0 until setIcon is called.
         */
        private int icon;
        /**
         * A lower-case field next to the capitalised FullName and EnglishName; all three are
         * stored and returned independently.
         */
        private String menuName;

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getAuthId() {
            return AuthId;
        }

        public void setAuthId(String authId) {
            AuthId = authId;
        }

        public String getRoleId() {
            return RoleId;
        }

        public void setRoleId(String roleId) {
            RoleId = roleId;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getAPPMenuId() {
            return APPMenuId;
        }

        /**
         * The parameter has the same name as the field, so this is needed to assign the field
         * instead of the parameter.
         */
        public void setAPPMenuId(String APPMenuId) {
            this.APPMenuId = APPMenuId;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String parentId) {
            ParentId = parentId;
        }

        public String getMenuId() {
            return MenuId;
        }

        public void setMenuId(String menuId) {
            MenuId = menuId;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String fullName) {
            FullName = fullName;
        }

        public String getEnglishName() {
            return EnglishName;
        }

        public void setEnglishName(String englishName) {
            EnglishName = englishName;
        }

        public String getMenuUrl() {
            return MenuUrl;
        }

        public void setMenuUrl(String menuUrl) {
            MenuUrl = menuUrl;
        }

        public String getMenuType() {
            return MenuType;
        }

        public void setMenuType(String menuType) {
            MenuType = menuType;
        }

        public String getMenuIcon() {
            return MenuIcon;
        }

        public void setMenuIcon(String menuIcon) {
            MenuIcon = menuIcon;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String category) {
            Category = category;
        }

        /**
         * Returns the stored Object without a cast or copy.
         */
        public Object getChildren() {
            return Children;
        }

        public void setChildren(Object children) {
            Children = children;
        }
    }
}
