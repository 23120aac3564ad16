/*
 * Holds one process-wide instance, created eagerly when the class loads, which keeps a single
 * PickerManager. Setting a new one replaces the old, and getPickerManager returns null until one
 * is set.
 */
package com.valvitor.web.camera;

/* Keeps the picker that TempActivity works with. */
public class GlobalHolder {

    private static final GlobalHolder instance = new GlobalHolder();

    private PickerManager pickerManager;

    public static GlobalHolder getInstance() {
        return instance;
    }

    public PickerManager getPickerManager() {
        return pickerManager;
    }

    public void setPickerManager(PickerManager pickerManager) {
        this.pickerManager = pickerManager;
    }
}
