// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (AAR only):
// there is no messaging service to register with here, so the token request fails at once and its
// listeners see an unsuccessful task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Task.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
