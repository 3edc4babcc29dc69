// Stand-in for Firebase Cloud Messaging (firebase-messaging, not served here): no push service is reachable, so no message
// ever arrives. Topic subscriptions are only kept in memory; the registration token is a random id made once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseMessaging {
  private static FirebaseMessaging instance;
  private final Set<String> topics = ConcurrentHashMap.newKeySet();
  private final String token = UUID.randomUUID().toString();

  private FirebaseMessaging() {}

  public static synchronized FirebaseMessaging getInstance() {
    if (instance == null) instance = new FirebaseMessaging();
    return instance;
  }

  public Task<Void> subscribeToTopic(String topic) {
    topics.add(topic);
    return Tasks.forResult(null);
  }

  public Task<String> getToken() {
    return Tasks.forResult(token);
  }
}
