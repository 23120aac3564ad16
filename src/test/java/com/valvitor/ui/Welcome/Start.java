package com.valvitor.ui.Welcome;

import com.valvitor.TestSupport;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;

import stubs.server.StubServer;

/** For the start tests (Welcome, MenuList, Signin, MainActivity): a fresh server, a provider signed in. */
public final class Start {

    private Start() {
    }

    /** A fresh server, nobody signed in. */
    public static StubServer fresh() {
        StubServer server = TestSupport.server();
        App.getInstance().signinDetailsDao.deleteAll();
        return server;
    }

    /** The provider of the seed signed in, as SigninActivity leaves it (the row and its prefs). */
    public static StubServer signedIn(String providerId) {
        StubServer server = fresh();
        TestSupport.signIn(providerId, server.store.find("providers", "provider_id", providerId).get("service_id").getAsString());
        PrefConnect.writeString(App.getInstance(), "FCM_TOKEN", "");
        return server;
    }
}
