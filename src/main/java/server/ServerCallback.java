/*
 * Retrofit callback that sends each server reply to its handlers and also reports problems to the
 * user. A successful response with a body goes to onSuccess. Any other response calls onFailure if
 * one is present, reports the status code through G, then shows a dialog built from the error body
 * parsed as RS_Error. Network failures are reported and shown as a toast or a dialog depending on
 * the request path. Nothing is shown while G has no main activity, and on Provision_01 paths the
 * dialog's confirm button exits the app.
 */
package server;

import com.google.gson.Gson;
import com.melrolia.pickup.vehicle.G;
import com.melrolia.pickup.vehicle.MainActivity;
import com.melrolia.pickup.vehicle.server.response.RS_Error;

import java.io.IOException;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.DialogButton;
import util.DialogHelper;

public final class ServerCallback<T> implements Callback<T> {

	private Function1<? super T, Unit> onSuccess;
	private Function1<? super String, Unit> onFailure;

	public final Function1<String, Unit> getOnFailure() {
		return (Function1<String, Unit>) onFailure;
	}

	private final void handleErrorResponse(Response<T> error) {
		String url;
		String errorBodyString;
		try {
			// Upper-cased so the PROVISION_01 check below matches the path whatever its case.
			url = error.raw().request().url().toString().toUpperCase(Locale.ROOT);

			errorBodyString = "";
			ResponseBody errorBody = error.errorBody();
			if (errorBody != null) {
				String bodyString = errorBody.string();
				if (bodyString != null) {
					errorBodyString = bodyString;
				}
			}
			// A missing or empty body gives a dialog that never exits, even for Provision_01.
			if (errorBodyString.isEmpty()) {
				showDialog("Body 없음", false);
				return;
			}
		} catch (IOException e) {
			e.printStackTrace();
			showDialog("String 변환 실패", false);
			return;
		}

		RS_Error errorModel;
		try {
			// Any parse failure, such as malformed JSON, leaves errorModel null so that the fixed
			// format message below is shown instead.
			errorModel = new Gson().fromJson(errorBodyString, RS_Error.class);
		} catch (Exception ex) {
			ex.printStackTrace();
			errorModel = null;
		}

		// errors of Provision_01 close the app once confirmed
		if (errorModel != null) {
			String message = errorModel.getMessage();
			showDialog(message != null ? message : "메세지 없음", url.contains("PROVISION_01"));
		} else {
			showDialog("오류 메세지 응답 형식에 맞지 않음", url.contains("PROVISION_01"));
		}
	}

	private final void showDialog(String message, boolean exitOnConfirm) {
		MainActivity activity = G.Companion.getMainActivity();
		if (activity != null) {
			DialogHelper.showDialog(
				activity,
				"서버 알림",
				message,
				null,
				new DialogButton("확인", new ExitAction(exitOnConfirm))
			);
		}
	}

	private final void showToast(String message) {
		MainActivity activity = G.Companion.getMainActivity();
		if (activity != null) {
			DialogHelper.showToastMessage(
				activity,
				message
			);
		}
	}

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		if (response.isSuccessful()) {
			T resultBody = response.body();
			Function1<T, Unit> successAction = getOnSuccess();
			// A successful status with a null body, or with no success handler set, falls through
			// to the failure handler, the report and handleErrorResponse. In Retrofit a successful
			// response has no error body, so that path ends in the no-body dialog.
			if (resultBody != null && successAction != null) {
				successAction.invoke(resultBody);
				return;
			}
			Function1<String, Unit> failureAction = getOnFailure();
			if (failureAction != null) {
				failureAction.invoke("바디가 없음");
			}
			G.Companion.reportErrorLocation(1818, "서버 비정상적인 응답 ", "성공 코드가 아님", String.valueOf(response.code()));
		} else {
			if (onFailure != null) {
				onFailure.invoke("성공하지 못함");
			}
			G.Companion.reportErrorLocation(181818, "서버 비정상적인 응답 ", "성공 코드가 아님", String.valueOf(response.code()));
		}
		// Runs for every response that onSuccess did not consume above.
		handleErrorResponse(response);
	}

	@Override
	public void onFailure(Call<T> call, Throwable t) {
		String errorString = t.getLocalizedMessage();
		if (errorString == null) {
			errorString = "실패 원인 메세지 없음";
		}
		G.Companion.reportErrorLocation(18, "server", "서버 연결 에러 ", errorString);
		if (onFailure != null) {
			onFailure.invoke(errorString);
		}

		String url = call.request().url().toString().toUpperCase(Locale.ROOT);
		G.Companion.logEvent("서버연결_오류_메인_화면");
		// Failures on the two location-save paths get a non-blocking toast. Every other path gets
		// a dialog that exits on confirm only when the URL contains PROVISION_01.
		if (url.contains("ROUTELOCSAVE_01") || url.contains("MOVELOCSAVE_01")) {
			showToast("통신환경이 좋지 않습니다. 연결 재시도 중입니다.");
		} else {
			showDialog("통신환경이 좋지 않거나 올바르지 않은 응답입니다.", url.contains("PROVISION_01"));
		}
	}

	/**
	 * Unchecked cast back to the exact type parameter, since the setter accepts a handler for any
	 * supertype of T.
	 */
	public final Function1<T, Unit> getOnSuccess() {
		return (Function1<T, Unit>) onSuccess;
	}

	public final void setOnSuccess(Function1<? super T, Unit> action) {
		onSuccess = action;
	}
}
