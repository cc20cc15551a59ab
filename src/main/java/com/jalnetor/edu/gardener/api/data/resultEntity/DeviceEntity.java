/*
 * Getter-only record with two constructors; the int-only constructor leaves MAC, name and
 * kindergarten id null.
 */
package com.jalnetor.edu.gardener.api.data.resultEntity;

/**
 * A device of the kindergarten. The device screen also uses an entity with id -1 as its "add
 * device" tile.
 */
public class DeviceEntity {

    /**
     * 设备ID
     */
    private int id;
    /**
     * 设备MAC
     */
    private String deviceMac;
    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * 幼儿园ID
     */
    private String kindergartenId;

    public DeviceEntity() {
    }

    /**
     * Sets only id; for example, new DeviceEntity(-1) makes the add tile, whose other getters then
     * return null.
     */
    public DeviceEntity(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getKindergartenId() {
        return kindergartenId;
    }
}
