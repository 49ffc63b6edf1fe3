/*
 * Stand-in for the app's native library libethink (not part of this source). It gives
 * EffectListActivity the effects server's Authorization value (HDG) and list URL (Preview),
 * read from the Java system properties ethink.auth and ethink.url, with defaults that point
 * at the local effects server stand-in (stubs/effects/EffectsServer.java).
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *key, const char *fallback) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, fallback));
}

JNIEXPORT jstring JNICALL
Java_com_garrebex_naturephotoeditor_photoeffect_activities_EffectListActivity_HDG(JNIEnv *env, jobject self) {
    return property(env, "ethink.auth", "local-key");
}

JNIEXPORT jstring JNICALL
Java_com_garrebex_naturephotoeditor_photoeffect_activities_EffectListActivity_Preview(JNIEnv *env, jobject self) {
    return property(env, "ethink.url", "http://127.0.0.1:8765/effects");
}
