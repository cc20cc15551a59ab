/*
 * All three nested levels share one shape: a code, a name, and a picker text that returns the
 * name. Province declares no setters, while City and District can be filled in code. City's
 * districts have only a getter, and District has no children field, which ends the tree.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Region tree: province, its cities, their districts. The pickers show the names and the screens
 * send the codes. children stays null when the server leaves it out, so the server sends an empty
 * list for a level without entries.
 */
public class Province implements IPickerViewData {

    /**
     * 区域ID
     */
    private String id;
    /**
     * 区域编码
     */
    private String code;
    /**
     * 名称
     */
    private String name;
    /**
     * 下级城市
     */
    private List<City> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this province;
     * check it for null before iterating.
     */
    public List<City> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Same shape as Province, one level down; setters let code build a city, but its districts can
     * only be read.
     */
    public static class City implements IPickerViewData {

        private String id;
        private String code;
        private String name;
        /**
         * 下级区县
         */
        private List<District> children;

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returned as stored; it is null when parsing found no districts for this city.
         */
        public List<District> getChildren() {
            return children;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Leaf of the tree: with no children field, a district ends the chain of code/name pairs.
         */
        public static class District implements IPickerViewData {

            private String id;
            private String code;
            private String name;

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
