/*
 * Holds one account row and its nested rows as a tree. Each level carries ParentId, AccountId,
 * FullName, Level, Money, YearMoney, IsMinLevel, SortCode and a ChildIds list of the next level's
 * class. The levels run through ChildIdsBeanX and ChildIdsBeanY to ChildIdsBean, whose list is
 * untyped. The methods only store and return fields, so parent links, levels and ordering are
 * exactly what a caller sets. Strings and lists start null and numbers start at zero.
 */
package com.dorrito.supplychain.module.report.entity;

import java.util.List;

/**
 * Root level of the tree. An instance of this class is the top row, and its ChildIds hold the
 * second level.
 */
public class StatementOfExpensesEntity {

    /**
     * ParentId, Level and the ChildIds nesting all describe a row's position. No method ties them
     * together, so a row with Level 3 can sit in any list and its ParentId need not match the row
     * that holds it.
     */
    private String ParentId;
    private String AccountId;
    private String FullName;
    private int Level;
    /**
     * Amounts are doubles, so decimal values are held as the nearest binary fraction and sums can
     * drift in the last digits.
     */
    private double Money;
    private double YearMoney;
    /**
     * IsMinLevel is an int, not a boolean, and accepts any value without a check.
     */
    private int IsMinLevel;
    /**
     * SortCode is only stored. No method here orders ChildIds by it, so callers that need that
     * order must sort the list themselves.
     */
    private int SortCode;
    /**
     * Holds full rows of the next level, not bare id values. It is null until set.
     */
    private List<ChildIdsBeanX> ChildIds;

    public String getParentId() {
        return ParentId;
    }

    /**
     * The parameter differs from the field only in case, so this plain assignment writes the
     * field. Java names are case-sensitive, and renaming the parameter to ParentId would make this
     * a self-assignment that leaves the field unchanged.
     */
    public void setParentId(String parentId) {
        ParentId=parentId;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String AccountId) {
        this.AccountId=AccountId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName=FullName;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int Level) {
        this.Level=Level;
    }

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

    public int getIsMinLevel() {
        return IsMinLevel;
    }

    public void setIsMinLevel(int IsMinLevel) {
        this.IsMinLevel=IsMinLevel;
    }

    public int getSortCode() {
        return SortCode;
    }

    public void setSortCode(int SortCode) {
        this.SortCode=SortCode;
    }

    /**
     * Returns the live list, not a copy, so edits through it change this row's children.
     */
    public List<ChildIdsBeanX> getChildIds() {
        return ChildIds;
    }

    public void setChildIds(List<ChildIdsBeanX> ChildIds) {
        this.ChildIds=ChildIds;
    }

    /**
     * Second level, with the same fields as the root class. The four level classes are separate
     * copies, so a change to one must be repeated in the others to keep rows alike.
     */
    public static class ChildIdsBeanX {

        private String ParentId;
        private String AccountId;
        private String FullName;
        private int Level;
        private double Money;
        private double YearMoney;
        private int IsMinLevel;
        private int SortCode;
        private List<ChildIdsBeanY> ChildIds;

        public String getParentId() {
            return ParentId;
        }

        /**
         * Same case-only distinction as the root's setter: the lowercase parameter is assigned to
         * the capitalized field.
         */
        public void setParentId(String parentId) {
            ParentId=parentId;
        }

        public String getAccountId() {
            return AccountId;
        }

        public void setAccountId(String AccountId) {
            this.AccountId=AccountId;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName=FullName;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level=Level;
        }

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

        public int getIsMinLevel() {
            return IsMinLevel;
        }

        public void setIsMinLevel(int IsMinLevel) {
            this.IsMinLevel=IsMinLevel;
        }

        public int getSortCode() {
            return SortCode;
        }

        public void setSortCode(int SortCode) {
            this.SortCode=SortCode;
        }

        public List<ChildIdsBeanY> getChildIds() {
            return ChildIds;
        }

        public void setChildIds(List<ChildIdsBeanY> ChildIds) {
            this.ChildIds=ChildIds;
        }

        /**
         * Third level, the same shape again, whose ChildIds hold the fourth and last typed level.
         */
        public static class ChildIdsBeanY {

            private String ParentId;
            private String AccountId;
            private String FullName;
            private int Level;
            private double Money;
            private double YearMoney;
            private int IsMinLevel;
            private int SortCode;
            private List<ChildIdsBean> ChildIds;

            public String getParentId() {
                return ParentId;
            }

            public void setParentId(String parentId) {
                ParentId=parentId;
            }

            public String getAccountId() {
                return AccountId;
            }

            public void setAccountId(String AccountId) {
                this.AccountId=AccountId;
            }

            public String getFullName() {
                return FullName;
            }

            public void setFullName(String FullName) {
                this.FullName=FullName;
            }

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level=Level;
            }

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

            public int getIsMinLevel() {
                return IsMinLevel;
            }

            public void setIsMinLevel(int IsMinLevel) {
                this.IsMinLevel=IsMinLevel;
            }

            public int getSortCode() {
                return SortCode;
            }

            public void setSortCode(int SortCode) {
                this.SortCode=SortCode;
            }

            public List<ChildIdsBean> getChildIds() {
                return ChildIds;
            }

            public void setChildIds(List<ChildIdsBean> ChildIds) {
                this.ChildIds=ChildIds;
            }

            /**
             * Fourth and last typed level. Its ChildIds is List<?>, so any deeper entries can only
             * be read as Object and must be checked before use.
             */
            public static class ChildIdsBean {

                private String ParentId;
                private String AccountId;
                private String FullName;
                private int Level;
                private double Money;
                private double YearMoney;
                private int IsMinLevel;
                private int SortCode;
                private List<?> ChildIds;

                public String getParentId() {
                    return ParentId;
                }

                public void setParentId(String parentId) {
                    ParentId=parentId;
                }

                public String getAccountId() {
                    return AccountId;
                }

                public void setAccountId(String AccountId) {
                    this.AccountId=AccountId;
                }

                public String getFullName() {
                    return FullName;
                }

                public void setFullName(String FullName) {
                    this.FullName=FullName;
                }

                public int getLevel() {
                    return Level;
                }

                public void setLevel(int Level) {
                    this.Level=Level;
                }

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

                public int getIsMinLevel() {
                    return IsMinLevel;
                }

                public void setIsMinLevel(int IsMinLevel) {
                    this.IsMinLevel=IsMinLevel;
                }

                public int getSortCode() {
                    return SortCode;
                }

                public void setSortCode(int SortCode) {
                    this.SortCode=SortCode;
                }

                public List<?> getChildIds() {
                    return ChildIds;
                }

                /**
                 * Accepts a List with any element type, and stores that list reference as it is.
                 */
                public void setChildIds(List<?> ChildIds) {
                    this.ChildIds=ChildIds;
                }
            }
        }
    }
}
