package com.valvitor.ui.Welcome;

import com.google.gson.JsonObject;
import com.valvitor.TestSupport;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.Signin.Model.SigninDetails;

import stubs.server.StubServer;

/** For the start tests (Welcome, MenuList, Signin, MainActivity): a fresh server, clicks taken, a provider signed in. */
public final class Start {

    private Start() {
    }

    /** A fresh server, nobody signed in, and ButterKnife taking clicks (a test that ended right after one leaves them off). */
    public static StubServer fresh() {
        StubServer server = TestSupport.server();
        App.getInstance().signinDetailsDao.deleteAll();
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** The provider of the seed signed in, as SigninActivity leaves it (the row and PROVIDER_TYPE). */
    public static StubServer signedIn(String providerId) {
        StubServer server = fresh();
        JsonObject p = server.store.find("providers", "provider_id", providerId);
        SigninDetails me = new SigninDetails();
        me.setProvider_id(providerId);
        App.getInstance().signinDetailsDao.insert(me);
        PrefConnect.writeString(App.getInstance(), "PROVIDER_TYPE", p.get("service_id").getAsString());
        PrefConnect.writeString(App.getInstance(), "FCM_TOKEN", "");
        return server;
    }
}
