/*
 * Holds a record made of one header and a tree of line items. The outer object keeps a MainBean
 * with identifying and creation fields, plus a list of DetailBean rows. Each row carries amounts,
 * identifiers, ParentLine and LineNumber strings, and a Children list of the next nested type:
 * ChildrenBeanX, then ChildrenBeanY, then ChildrenBean, whose own list is untyped. Every method
 * only stores or returns a field; nothing computes, validates or copies, so the shape and totals
 * of the tree are whatever a caller sets. Strings and lists start null and numbers start at zero.
 */
package com.dorrito.supplychain.module.report.entity;

import java.util.List;

/**
 * 销售利润表
 */
public class SellingProfitEntity {

    /**
     * Header part of the record. It is null until setMain is called, so code reading header fields
     * must check it first or it throws NullPointerException.
     */
    private MainBean Main;
    /**
     * Top level of the line-item tree. It is null until set. Both null and an empty list mean no
     * rows, but only null throws when iterated.
     */
    private List<DetailBean> Detail;

    public MainBean getMain() {
        return Main;
    }

    public void setMain(MainBean Main) {
        this.Main=Main;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this object.
     */
    public List<DetailBean> getDetail() {
        return Detail;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setDetail(List<DetailBean> Detail) {
        this.Detail=Detail;
    }

    /**
     * Header values for the record. ActionType is a plain int with no range check, so any value,
     * including the default 0, is accepted.
     */
    public static class MainBean {

        private String ProfitsId;
        private int ActionType;
        private String CompanyId;
        private String FullName;
        private String CreateUserName;
        /**
         * CreateDate is kept as a String. No parsing or format check happens here, so whatever
         * text a caller supplies is stored unchanged.
         */
        private String CreateDate;
        private String Code;

        public String getProfitsId() {
            return ProfitsId;
        }

        public void setProfitsId(String ProfitsId) {
            this.ProfitsId=ProfitsId;
        }

        public int getActionType() {
            return ActionType;
        }

        public void setActionType(int ActionType) {
            this.ActionType=ActionType;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId=CompanyId;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName=FullName;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String CreateUserName) {
            this.CreateUserName=CreateUserName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate=CreateDate;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code=Code;
        }
    }

    /**
     * First level of the line-item tree. Nesting is recorded twice: by the Children list and by
     * the ParentLine and LineNumber strings. Nothing here keeps the two in agreement, so code that
     * builds or edits the tree must update both.
     */
    public static class DetailBean {

        /**
         * Money and YearMoney are doubles, so a decimal amount such as 0.1 is held as the nearest
         * binary fraction. Adding many rows can drift in the last digits, so round before display
         * or equality checks.
         */
        private double Money;
        private double YearMoney;
        private String Item;
        private String ProfitsId;
        private String CompanyId;
        /**
         * IsAppShow is an int, not a boolean. No value is rejected, so any int, including the
         * default 0, can be stored.
         */
        private int IsAppShow;
        private String ProfitsDetailId;
        private String ParentLine;
        private String LineNumber;
        /**
         * Rows one level down. The list is null until set, so a walk over the tree must treat null
         * as a leaf, the same as an empty list.
         */
        private List<ChildrenBeanX> Children;

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money=Money;
        }

        public double getYearMoney() {
            return YearMoney;
        }

        public void setYearMoney(double YearMoney) {
            this.YearMoney=YearMoney;
        }

        public String getItem() {
            return Item;
        }

        public void setItem(String Item) {
            this.Item=Item;
        }

        public String getProfitsId() {
            return ProfitsId;
        }

        public void setProfitsId(String ProfitsId) {
            this.ProfitsId=ProfitsId;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId=CompanyId;
        }

        public int getIsAppShow() {
            return IsAppShow;
        }

        public void setIsAppShow(int IsAppShow) {
            this.IsAppShow=IsAppShow;
        }

        public String getProfitsDetailId() {
            return ProfitsDetailId;
        }

        public void setProfitsDetailId(String ProfitsDetailId) {
            this.ProfitsDetailId=ProfitsDetailId;
        }

        public String getParentLine() {
            return ParentLine;
        }

        public void setParentLine(String ParentLine) {
            this.ParentLine=ParentLine;
        }

        public String getLineNumber() {
            return LineNumber;
        }

        public void setLineNumber(String LineNumber) {
            this.LineNumber=LineNumber;
        }

        /**
         * Returns the live list, so edits through it change this row's subtree directly.
         */
        public List<ChildrenBeanX> getChildren() {
            return Children;
        }

        public void setChildren(List<ChildrenBeanX> Children) {
            this.Children=Children;
        }

        /**
         * Second level of the tree, with exactly the fields of DetailBean. Each depth is its own
         * class, so a row cannot move to another depth without copying its fields into that
         * depth's type.
         */
        public static class ChildrenBeanX {

            private double Money;
            private double YearMoney;
            private String Item;
            private String ProfitsId;
            private String CompanyId;
            private int IsAppShow;
            private String ProfitsDetailId;
            private String ParentLine;
            private String LineNumber;
            /**
             * Third-level rows. Like every Children list in this file, it starts null.
             */
            private List<ChildrenBeanY> Children;

            public double getMoney() {
                return Money;
            }

            public void setMoney(double Money) {
                this.Money=Money;
            }

            public double getYearMoney() {
                return YearMoney;
            }

            public void setYearMoney(double YearMoney) {
                this.YearMoney=YearMoney;
            }

            public String getItem() {
                return Item;
            }

            public void setItem(String Item) {
                this.Item=Item;
            }

            public String getProfitsId() {
                return ProfitsId;
            }

            public void setProfitsId(String ProfitsId) {
                this.ProfitsId=ProfitsId;
            }

            public String getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(String CompanyId) {
                this.CompanyId=CompanyId;
            }

            public int getIsAppShow() {
                return IsAppShow;
            }

            public void setIsAppShow(int IsAppShow) {
                this.IsAppShow=IsAppShow;
            }

            public String getProfitsDetailId() {
                return ProfitsDetailId;
            }

            public void setProfitsDetailId(String ProfitsDetailId) {
                this.ProfitsDetailId=ProfitsDetailId;
            }

            public String getParentLine() {
                return ParentLine;
            }

            public void setParentLine(String ParentLine) {
                this.ParentLine=ParentLine;
            }

            public String getLineNumber() {
                return LineNumber;
            }

            public void setLineNumber(String LineNumber) {
                this.LineNumber=LineNumber;
            }

            public List<ChildrenBeanY> getChildren() {
                return Children;
            }

            public void setChildren(List<ChildrenBeanY> Children) {
                this.Children=Children;
            }

            /**
             * Third level, a field-for-field repeat of the levels above. A field added to one
             * level must be added by hand to the others, or rows at different depths stop
             * matching.
             */
            public static class ChildrenBeanY {

                private double Money;
                private double YearMoney;
                private String Item;
                private String ProfitsId;
                private String CompanyId;
                private int IsAppShow;
                private String ProfitsDetailId;
                private String ParentLine;
                private String LineNumber;
                /**
                 * Fourth-level rows, the deepest list with a declared element type.
                 */
                private List<ChildrenBean> Children;

                public double getMoney() {
                    return Money;
                }

                public void setMoney(double Money) {
                    this.Money=Money;
                }

                public double getYearMoney() {
                    return YearMoney;
                }

                public void setYearMoney(double YearMoney) {
                    this.YearMoney=YearMoney;
                }

                public String getItem() {
                    return Item;
                }

                public void setItem(String Item) {
                    this.Item=Item;
                }

                public String getProfitsId() {
                    return ProfitsId;
                }

                public void setProfitsId(String ProfitsId) {
                    this.ProfitsId=ProfitsId;
                }

                public String getCompanyId() {
                    return CompanyId;
                }

                public void setCompanyId(String CompanyId) {
                    this.CompanyId=CompanyId;
                }

                public int getIsAppShow() {
                    return IsAppShow;
                }

                public void setIsAppShow(int IsAppShow) {
                    this.IsAppShow=IsAppShow;
                }

                public String getProfitsDetailId() {
                    return ProfitsDetailId;
                }

                public void setProfitsDetailId(String ProfitsDetailId) {
                    this.ProfitsDetailId=ProfitsDetailId;
                }

                public String getParentLine() {
                    return ParentLine;
                }

                public void setParentLine(String ParentLine) {
                    this.ParentLine=ParentLine;
                }

                public String getLineNumber() {
                    return LineNumber;
                }

                public void setLineNumber(String LineNumber) {
                    this.LineNumber=LineNumber;
                }

                public List<ChildrenBean> getChildren() {
                    return Children;
                }

                public void setChildren(List<ChildrenBean> Children) {
                    this.Children=Children;
                }

                /**
                 * Fourth and last typed level. Its Children list is List<?>, so anything stored
                 * below this depth comes back as elements of unknown type that must be checked and
                 * cast before use.
                 */
                public static class ChildrenBean {

                    private double Money;
                    private double YearMoney;
                    private String Item;
                    private String ProfitsId;
                    private String CompanyId;
                    private int IsAppShow;
                    private String ProfitsDetailId;
                    private String ParentLine;
                    private String LineNumber;
                    /**
                     * Untyped list. Its elements can only be read as Object, and nothing can be
                     * added through it except null.
                     */
                    private List<?> Children;

                    public double getMoney() {
                        return Money;
                    }

                    public void setMoney(double Money) {
                        this.Money=Money;
                    }

                    public double getYearMoney() {
                        return YearMoney;
                    }

                    public void setYearMoney(double YearMoney) {
                        this.YearMoney=YearMoney;
                    }

                    public String getItem() {
                        return Item;
                    }

                    public void setItem(String Item) {
                        this.Item=Item;
                    }

                    public String getProfitsId() {
                        return ProfitsId;
                    }

                    public void setProfitsId(String ProfitsId) {
                        this.ProfitsId=ProfitsId;
                    }

                    public String getCompanyId() {
                        return CompanyId;
                    }

                    public void setCompanyId(String CompanyId) {
                        this.CompanyId=CompanyId;
                    }

                    public int getIsAppShow() {
                        return IsAppShow;
                    }

                    public void setIsAppShow(int IsAppShow) {
                        this.IsAppShow=IsAppShow;
                    }

                    public String getProfitsDetailId() {
                        return ProfitsDetailId;
                    }

                    public void setProfitsDetailId(String ProfitsDetailId) {
                        this.ProfitsDetailId=ProfitsDetailId;
                    }

                    public String getParentLine() {
                        return ParentLine;
                    }

                    public void setParentLine(String ParentLine) {
                        this.ParentLine=ParentLine;
                    }

                    public String getLineNumber() {
                        return LineNumber;
                    }

                    public void setLineNumber(String LineNumber) {
                        this.LineNumber=LineNumber;
                    }

                    public List<?> getChildren() {
                        return Children;
                    }

                    /**
                     * Accepts a List with any element type, because List<?> is a supertype of
                     * every List<T>.
                     */
                    public void setChildren(List<?> Children) {
                        this.Children=Children;
                    }
                }
            }
        }
    }
}
