/*
 * One entry of DetailsResponse: a store (provider_admin_profile) for food/mart, a super category
 * (service_name) or a sub category (category_name) for handyman.
 */
package com.valvitor.ui.register.model;

/**
 * Fields that do not belong to an entry's kind stay null, so code reading service_name,
 * category_name or provider_admin_profile must null-check before use.
 */
public class ProviderDetailsOnDemand {
    public String id;
    public String service_name;
    public String category_name;
    /**
     * For entries that are not stores this stays null, and then
     * getProvider_admin_profile().getName() throws NullPointerException.
     */
    public ProviderAdminProfile provider_admin_profile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public ProviderAdminProfile getProvider_admin_profile() {
        return provider_admin_profile;
    }

    public void setProvider_admin_profile(ProviderAdminProfile provider_admin_profile) {
        this.provider_admin_profile = provider_admin_profile;
    }

    /**
     * Declared static, so it needs no enclosing ProviderDetailsOnDemand instance and a
     * deserializer can create it by itself. provider_admin_id and name stay plain strings,
     * unparsed.
     */
    public static class ProviderAdminProfile {
        public String provider_admin_id;
        public String name;

        public String getProvider_admin_id() {
            return provider_admin_id;
        }

        public void setProvider_admin_id(String provider_admin_id) {
            this.provider_admin_id = provider_admin_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
