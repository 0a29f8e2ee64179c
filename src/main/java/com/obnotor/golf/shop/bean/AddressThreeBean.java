package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * Models a three-level region tree. regions holds ProvinceBean items, each ProvinceBean's children
 * holds CityBean items, and each CityBean's children holds AreaBean items. Every level carries a
 * localName and an int regionId. AreaBean has no children, so the tree stops at three levels.
 */
public class AddressThreeBean extends BaseModel {
    /**
     * Null until set; the getter returns the stored list itself, so edits to it change this bean.
     */
    private List<ProvinceBean> regions;

    public List<ProvinceBean> getRegions() {
        return regions;
    }

    public void setRegions(List<ProvinceBean> regions) {
        this.regions = regions;
    }

    /**
     * Static nested, so a ProvinceBean can be created without an AddressThreeBean instance.
     */
    public static class ProvinceBean extends BaseModel {
        private String localName;
        private int regionId;
        /**
         * Null until set; walking the tree must check each level's children before iterating.
         */
        private List<CityBean> children;

        public String getLocalName() {
            return localName;
        }

        public void setLocalName(String localName) {
            this.localName = localName;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public List<CityBean> getChildren() {
            return children;
        }

        public void setChildren(List<CityBean> children) {
            this.children = children;
        }

        /**
         * Static nested like ProvinceBean, with the same localName and regionId pair.
         */
        public static class CityBean extends BaseModel {
            private String localName;
            private int regionId;
            private List<AreaBean> children;

            public String getLocalName() {
                return localName;
            }

            public void setLocalName(String localName) {
                this.localName = localName;
            }

            public int getRegionId() {
                return regionId;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public List<AreaBean> getChildren() {
                return children;
            }

            public void setChildren(List<AreaBean> children) {
                this.children = children;
            }

            /**
             * The leaf level: only a name and an id, no further list.
             */
            public static class AreaBean extends BaseModel {
                private String localName;
                private int regionId;

                public String getLocalName() {
                    return localName;
                }

                public void setLocalName(String localName) {
                    this.localName = localName;
                }

                public int getRegionId() {
                    return regionId;
                }

                public void setRegionId(int regionId) {
                    this.regionId = regionId;
                }
            }
        }
    }
}
