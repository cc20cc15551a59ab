/*
 * The no-argument constructor serves parsing and leaves the fields at 0, null and false; the full
 * constructor builds entries in code. Only select can change afterwards.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One dictionary entry (id and label) of CommonData; the pickers show the label. select is not
 * sent by the server; option lists keep the user's choice in it.
 */
public class CommonTypeEntity implements IPickerViewData {

    /**
     * ID
     */
    private int id;
    /**
     * 名称
     */
    private String label;
    /**
     * 是否选中
     */
    private boolean select;

    public CommonTypeEntity() {
    }

    /**
     * Builds an entry in code; for example, new CommonTypeEntity(1, label, true) gives a
     * preselected option.
     */
    public CommonTypeEntity(int id, String label, boolean select) {
        this.id = id;
        this.label = label;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }
}
