/*
 * Serializable holder that pairs a status string with a MenuResponse payload, exposed through
 * public fields and plain getters and setters.
 */
package com.valvitor.ui.MainActivity.model;

import java.io.Serializable;

public class CheckResponse implements Serializable {
    public MenuResponse data;
    public String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MenuResponse getData() {
        return data;
    }

    public void setData(MenuResponse data) {
        this.data = data;
    }


    @Override
    public String toString() {
        // The nested data is printed through MenuResponse's own toString, and a null field prints
        // as the text null.
        return "CheckResponse{" +
                "data=" + data +
                ", status='" + status + '\'' +
                '}';
    }
}
