/*
 * Stand-in for the native game library libgame (the cocos2d-x game itself is not part of this
 * project). Each native method writes one line with its name and arguments through
 * android.util.Log, tag "game", so that runs and tests see what reached the game; getChannel
 * answers "uc", as this is the UC build, and the others answer plain zero or empty values.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, line));
}

static void sayInt(JNIEnv *env, const char *name, jint value) {
	char line[64];
	snprintf(line, sizeof line, "%s(%d)", name, (int) value);
	say(env, line);
}

JNIEXPORT void JNICALL Java_com_hz_game_be_util_BEUtil_nSelectLanguage(JNIEnv *env, jclass c, jint index) {
	sayInt(env, "nSelectLanguage", index);
}

JNIEXPORT void JNICALL Java_com_hz_game_be_util_BEUtil_nPostGoogleSignInMsg(JNIEnv *env, jclass c) {
	say(env, "nPostGoogleSignInMsg()");
}

JNIEXPORT void JNICALL Java_com_hz_game_be_util_BEUtil_nPostGoogleSignOutMsg(JNIEnv *env, jclass c) {
	say(env, "nPostGoogleSignOutMsg()");
}

JNIEXPORT void JNICALL Java_com_hz_game_be_util_BEUtil_nPostDHNotificationLevelRank(JNIEnv *env, jclass c, jint r) {
	sayInt(env, "nPostDHNotificationLevelRank", r);
}

JNIEXPORT jstring JNICALL Java_com_hz_game_be_util_BEUtil_gai(JNIEnv *env, jclass c) {
	say(env, "gai()");
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_hz_game_be_util_BEUtil_gfai(JNIEnv *env, jclass c) {
	say(env, "gfai()");
	return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_hz_game_be_util_BEUtil_getChannel(JNIEnv *env, jclass c) {
	say(env, "getChannel()");
	return (*env)->NewStringUTF(env, "uc");
}

JNIEXPORT void JNICALL Java_com_hz_game_be_util_BEUtil_nAddCoins(JNIEnv *env, jclass c, jint amount) {
	sayInt(env, "nAddCoins", amount);
}

JNIEXPORT jint JNICALL Java_com_hz_game_be_util_BEUtil_nVP(JNIEnv *env, jclass c, jstring receipt) {
	const char *text = (*env)->GetStringUTFChars(env, receipt, NULL);
	char line[256];
	snprintf(line, sizeof line, "nVP(%s)", text);
	(*env)->ReleaseStringUTFChars(env, receipt, text);
	say(env, line);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_hz_game_be_util_BEUtil_nGetPayDollarPriceOriginal(JNIEnv *env, jclass c, jint index) {
	sayInt(env, "nGetPayDollarPriceOriginal", index);
	return 0;
}

JNIEXPORT void JNICALL Java_com_hz_game_be_util_BEUtil_nOnWindowFocusChanged(JNIEnv *env, jclass c, jint hasFocus) {
	sayInt(env, "nOnWindowFocusChanged", hasFocus);
}

JNIEXPORT void JNICALL Java_com_solrolix_pay_util_PaymentUtil_nPaidOk(JNIEnv *env, jclass c, jint index) {
	sayInt(env, "nPaidOk", index);
}

JNIEXPORT void JNICALL Java_com_solrolix_pay_util_PaymentUtil_nPaidBigGiftOk(JNIEnv *env, jclass c) {
	say(env, "nPaidBigGiftOk()");
}

JNIEXPORT void JNICALL Java_com_solrolix_uicontrol_DHMessageBox_onMessageBoxClose(JNIEnv *env, jclass c) {
	say(env, "onMessageBoxClose()");
}
