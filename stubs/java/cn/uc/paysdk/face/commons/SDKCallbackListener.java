/* Stand-in for the UC pay SDK's pay callback (the SDK is not served here). */
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
	void onSuccessful(int status, Response response);

	void onErrorResponse(SDKError error);
}
