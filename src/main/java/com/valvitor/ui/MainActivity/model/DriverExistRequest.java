/*
 * Request body for the driver check that MainImpl sends, carrying a device token and a service id
 * as strings, with public fields and matching getters and setters.
 */
package com.valvitor.ui.MainActivity.model;

public class DriverExistRequest {
        public String device_token;
        public String service_id;

        public String getDevice_token() {
                return device_token;
        }

        public void setDevice_token(String device_token) {
                this.device_token = device_token;
        }

        public String getService_id() {
                return service_id;
        }

        public void setService_id(String service_id) {
                this.service_id = service_id;
        }

}
