/*
 * This is the main screen of a vehicle pickup app. Startup runs in a fixed chain: a
 * phone-permission check, a provision request, terms agreement and location permissions. After
 * that the driver picks occupancy and direction and starts or ends a drive. Before a drive,
 * occupancy and direction taps only restyle buttons and store codes in view tags. During a drive,
 * each tap is sent to the server and the buttons change only in the success callback. Starting a
 * drive checks device location settings, sends the stored tags and starts LocationService, while a
 * coroutine polls the boarding search every four seconds. Server callbacks reach the screen
 * through G.mainActivity, which onCreate sets and onDestroy clears.
 */
package com.melrolia.pickup.vehicle

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_PHONE_NUMBERS
import android.Manifest.permission.READ_PHONE_STATE
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.melrolia.pickup.vehicle.server.request.RQ_BoardingSearch_01
import com.melrolia.pickup.vehicle.server.request.RQ_BusySave_01
import com.melrolia.pickup.vehicle.server.request.RQ_DriveEnd_01
import com.melrolia.pickup.vehicle.server.request.RQ_DriveStart_01
import com.melrolia.pickup.vehicle.server.request.RQ_Provision_01
import com.melrolia.pickup.vehicle.server.request.RQ_StationManualSave_01
import com.melrolia.pickup.vehicle.server.request.RQ_UpDownSave_01
import com.melrolia.pickup.vehicle.server.response.RS_BoardingSearch_01
import com.melrolia.pickup.vehicle.server.response.RS_DriveStart_01
import com.melrolia.pickup.vehicle.server.response.RS_Provision_01
import com.melrolia.pickup.vehicle.server.response.RS_RouteAndStationSave_01

import constants.ModeCodes

import app.ui.binding.ActivityMainBinding
import app.ui.binding.ViewBoardingBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import server.enqueue
import server.getApi

import storage.AgreementStore

import util.DialogButton
import util.DialogHelper
import util.DialogNegativeButton
import util.ellipsize
import util.setButtonEnabled

class MainActivity: AppCompatActivity() {
    // 위치 서비스 Intent
    private var serviceIntent: Intent? = null

    // 위치 설정 확인 클라이언트
    private var locationClient: SettingsClient? = null
    /**
     * setupLocationRequest builds this once and wraps it in locationSettingsRequest. If
     * locationSettingsRequest is still null, requestLocationSettings returns silently and no drive
     * can start.
     */
    private var locationRequest: LocationRequest? = null   // 요청 객체
    private var locationSettingsRequest: LocationSettingsRequest? = null
    // 운행 여부
    private var driving = false
    // 탑승 결과 음성
    private var okSoundId = 0
    /**
     * Both ids stay 0 until initViews loads the clips into soundPool.
     */
    private var ngSoundId = 0

    /**
     * This is true for the two seconds after a first back press while a BackPressTimer runs. A
     * second press in that window finishes the activity.
     */
    private var backPressed = false
    /**
     * It is registered in onCreate. It launches both TermsActivity and PermissionActivity, and
     * onActivityResultCallback tells their results apart only by result code.
     */
    private lateinit var activityResultLauncher : ActivityResultLauncher<Intent>
    private lateinit var binding: ActivityMainBinding
    /**
     * onCreate inflates this and adds it to the root layout. showBoardingResult makes it visible
     * and hideBoardingResultView sets it back to GONE.
     */
    lateinit var viewBoardBinding : ViewBoardingBinding
    // 탑승 결과 UI
    private var handler = Handler(Looper.getMainLooper())

    // GPS 설정 요청 코드
    private val locationSettingsRequestCode = 1
    /**
     * At most two clips play at once. The pool is released in onDestroy.
     */
    private val soundPool = SoundPool.Builder().setMaxStreams(2).build()

    // 뒤로가기 두 번 눌러 종료
    inner class BackPressTimer(millisInFuture: Long, countDownInterval: Long)
        :CountDownTimer(millisInFuture, countDownInterval){
        // The flag is set when the timer is constructed, not when start is called. onFinish clears
        // it after millisInFuture, which is 2000 ms as used in onCreate, and the ticks do nothing.
        init {
            backPressed = true
        }
        override fun onTick(millisUntilFinished: Long) {
        }
        override fun onFinish() {
            backPressed = false
        }
    }
    /**
     * The code is sent to the server as-is and also stored in btnSpaceFree's tag, where
     * requestDriveStart reads it back.
     */
    enum class OccupancyStatus(val code : String){
        FREE("0"),
        FULL("2")
    }
    /**
     * The code is stored in btnUpper's tag. If no direction was ever picked, requestDriveStart
     * sends an empty string instead.
     */
    enum class Direction(val code : String){
        UP("U"),
        DOWN("D")
    }
    // 여유버튼
    private fun onFreeButtonClick(view: View) {
        G.logEvent("여유버튼_탭_메인화면")
        // When not driving, only the buttons change. While driving, the buttons change only in
        // sendBusySave's success callback, so an unanswered request leaves them as they were.
        if (!driving) {
            // 비운행 중 : UI 변경만
            updateOccupancyButtons(OccupancyStatus.FREE)
        }else{
            // 운행 중 : 서버 전송 후 UI 변경
            sendBusySave(OccupancyStatus.FREE)
        }
    }
    // 만차버튼
    private fun onFullButtonClick(view: View) {
        G.logEvent("만차버튼_탭_메인화면")
        if (!driving) {
            updateOccupancyButtons(OccupancyStatus.FULL)
        }else{
            sendBusySave(OccupancyStatus.FULL)
        }
    }
    // 상행버튼
    private fun onUpButtonClick(view: View) {
        G.logEvent("상행버튼_탭_메인화면")
        if (!driving) {
            // In route mode, applyProvisionUi disables the start button, so picking a direction
            // here is what enables it. In work mode the direction buttons are hidden and the
            // button is already enabled.
            binding.btnBusWorkState.setButtonEnabled(true)
            updateDirectionButtons(Direction.UP)
        }else{
            sendUpDownSave(Direction.UP)
        }
    }
    // 하행버튼
    private fun onDownButtonClick(view: View) {
        G.logEvent("하행버튼_탭_메인화면")
        if (!driving) {
            binding.btnBusWorkState.setButtonEnabled(true)
            updateDirectionButtons(Direction.DOWN)
        }else{
            sendUpDownSave(Direction.DOWN)
        }
    }
    // 운행 시작/종료
    private fun onWorkButtonClick(view: View) {
        // 운행시작 버튼
        if (!driving) {
            G.logEvent("운행시작_버튼_탭_메인화면")
            // On success the settings check leads straight to requestDriveStart. If the user must
            // resolve a settings problem, the system dialog's answer comes back through
            // onActivityResult.
            requestLocationSettings()
        }else {
            // 운행종료 버튼
            G.logEvent("운행종료_버튼_탭_메인화면")
            showExitDialog("운행 종료", "운행을 종료 하시겠습니까.")
        }
    }
    // 위치권한 확인 후 사용자 정보 표시
    private fun requestLocationPermissions() {
        // From Q onward the check also requires background location. A grant of foreground access
        // alone therefore sends the flow back into the request below.
        if (hasLocationPermissions()) {
            // G.provision must already be set here. Only sendProvision's success path leads to
            // this call, directly or through the location permission dialog.
            applyProvisionUi(G.provision!!)
        } else {
            val permissions = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
            // Request code 9999 is matched in onRequestPermissionsResult, which chains the
            // background-location request.
            ActivityCompat.requestPermissions(this, permissions, 9999)
        }
    }
    // 약관 동의 / 권한 Activity 결과
    private fun onActivityResultCallback(result: ActivityResult) {
        // If data is null or isAgree is absent or false, the activity finishes. With agreement,
        // 1001 continues to location permissions and 1002 continues to sendProvision. Any other
        // result code is ignored.
        when (result.resultCode) {
            1001 -> {
                if (result.data?.getBooleanExtra("isAgree", false) == true) {
                    requestLocationPermissions()
                } else {
                    finish()
                }
            }
            1002 -> {
                if (result.data?.getBooleanExtra("isAgree", false) == true) {
                    sendProvision()
                } else {
                    finish()
                }
            }
        }
    }

    // 서버
    // 탑승 판독 조회
    private fun requestBoardingSearch() {
        // startBoardingPolling calls this every four seconds, and the third field is always an
        // empty string here. A popup appears only when the reply has tagInfo with a non-null
        // wk_hp, and it is always shown as a success.
        enqueue(getApi(this).boardingSearch(
            RQ_BoardingSearch_01(
                G.provision!!.wk_sabun,
                G.provision!!.shuttle_tid,
                ""
            )
        )) {
            onSuccess = { res ->
                res.tagInfo?.let {
                    if (it.wk_hp != null) {
                        showBoardingResult(true, res.tagInfo)
                    }
                }
            }
        }
    }
    /**
     * The exit dialog passes the normal end code and onDestroy passes the forced one. The success
     * handler goes through G.mainActivity, so once that is cleared the reply changes no UI.
     */
    private fun sendDriveEnd(endCode: String) {
        enqueue(getApi(this).driveEnd(
            RQ_DriveEnd_01(
                G.provision!!.wk_sabun,
                endCode
            )
        )) {
            onSuccess = {
                G.mainActivity?.onDriveEnded()
            }
        }
    }
    // 버스 점유 & 방향 저장
    private fun sendBusySave(occupancy: OccupancyStatus) {
        // It is called only while driving. The occupancy enum is captured so the success callback
        // highlights the same choice that was sent.
        enqueue(getApi(this).busySave(
            RQ_BusySave_01(
                G.provision!!.wk_sabun,
                occupancy.code
            )
        )) {
            onSuccess = {
                // 운행 중 버스 점유 정보 변경
                G.mainActivity?.updateOccupancyButtons(occupancy)
            }
        }
    }
    private fun sendUpDownSave(direction: Direction) {
        // As with occupancy, the direction buttons change only once the server confirms the save.
        enqueue(getApi(this).upDownSave(
            RQ_UpDownSave_01(
                G.provision!!.wk_sabun,
                direction.code
            )
        )) {
            onSuccess = {
                // 운행 중 방향 정보 변경
                G.mainActivity?.updateDirectionButtons(direction)
            }
        }
    }
    // 이전/다음 정류장 버튼 클릭
    private fun sendStationManualSave(value: String) {
        // A station change is sent only while driving and only when the provision mode equals
        // ModeCodes.DEFAULT's station mode. Otherwise the tap only logs its event.
        if (driving && G.provision?.mode == ModeCodes.DEFAULT.stationMode()) {
            enqueue(getApi(this).stationManualSave(
                RQ_StationManualSave_01(
                    G.provision!!.wk_sabun,
                    value
                )
            )) {
                onSuccess = {
                    // 정류장 변경
                    updateStationNames(it)
                }
            }
        }
    }
    // 사용자 정보 조회
    private fun sendProvision() {
        // The request carries the app version, device model and phone number.
        enqueue(getApi(this).requestProvision(
            RQ_Provision_01(
                G.getVersionName(),
                Build.MODEL,
                G.readPhoneNumber()
            )
        )) {
            // The token, or an empty string if none came back, and the whole response are stored
            // in G first, because every later step reads G.provision. Then the terms/location step
            // runs and boarding polling begins.
            onSuccess = { res ->
                G.accessToken = res.access_token ?: ""
                G.provision = res
                startTermsOrLocation()
                startBoardingPolling()
            }
        }
    }
    // 위치 설정 요청 생성
    private fun setupLocationRequest() {
        // The request asks for updates every 5 s, never faster than 2 s, at high accuracy. Here it
        // is used only to build the settings check.
        locationRequest = LocationRequest().apply {
            interval = 5000L
            fastestInterval = 2000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        locationSettingsRequest = LocationSettingsRequest.Builder().apply {
            addLocationRequest(locationRequest!!)
        }.build()
    }
    private fun requestLocationSettings() {
        val request = locationSettingsRequest ?: return
        // locationClient must already be set by initViews, or the non-null assertion throws. The
        // listeners are bound to this activity, so they are dropped when it stops.
        locationClient!!
            .checkLocationSettings(request)
            .addOnSuccessListener(this) { onLocationSettingsSuccess(it) }
            .addOnFailureListener(this) { onLocationSettingsFailure(it) }
    }
    // 위치 설정 성공
    private fun onLocationSettingsSuccess(settings : LocationSettingsResponse?) {
        requestDriveStart()
    }
    // 위치 설정 실패 : 해결 가능하면 설정 화면 요청
    private fun onLocationSettingsFailure(e: Exception) {
        // The cast assumes every failure is an ApiException. Only RESOLUTION_REQUIRED opens the
        // system dialog, whose answer arrives in onActivityResult under
        // locationSettingsRequestCode. Any other status leaves driving off with no message.
        when ((e as ApiException).statusCode) {
            CommonStatusCodes.RESOLUTION_REQUIRED ->
                try {
                    (e as ResolvableApiException).startResolutionForResult(this, locationSettingsRequestCode)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // 요청 실패는 무시
                }
        }
    }

    /** 조회 메서드 */
    // 탑승 판독 결과 표시
    private fun showBoardingResult(success: Boolean, tagInfo: RS_BoardingSearch_01.TagInfo?) {
        // A null tagInfo shows the literal text "msg". Otherwise the message is shown trimmed.
        viewBoardBinding.tvStatus.text = if (tagInfo == null) "msg" else tagInfo.message.toString().trim()
        if (success) {
            soundPool.play(okSoundId, 1f, 1f, 0, 0, 1f)
            viewBoardBinding.tvStatus.background = ContextCompat.getDrawable(this, R.drawable.boarding_ok_bg)
        } else {
            viewBoardBinding.tvStatus.background = ContextCompat.getDrawable(this, R.drawable.boarding_ng_bg)
        }
        // The view starts transparent and fades in over 400 ms.
        viewBoardBinding.root.alpha = 0f
        viewBoardBinding.root.animate().alpha(1f).setDuration(400)
        viewBoardBinding.root.visibility = View.VISIBLE
        // Cancelling pending callbacks drops any hide still scheduled from an earlier popup, so
        // each new result stays up the full time. Example: shown at 0 ms, fade-out at 3000 ms,
        // GONE at 3400 ms.
        handler.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ hideBoardingResultPopup() }, 3000)
    }
    private fun hideBoardingResultPopup() {
        viewBoardBinding.root.animate().alpha(0f).setDuration(400)
        // This posts on the same handler, so a new result arriving during the fade-out cancels the
        // pending GONE.
        handler.postDelayed({ hideBoardingResultView() }, 400)
    }
    private fun hideBoardingResultView() {
        viewBoardBinding.root.visibility = View.GONE
    }
    // 약관 동의 확인
    private fun startTermsOrLocation() {
        // Without agreement, TermsActivity opens and its answer is handled in
        // onActivityResultCallback. With agreement, the flow goes straight to location
        // permissions.
        if (!AgreementStore(this).isAgreed("service")) {
            // 미동의 : 약관 동의 창
            activityResultLauncher.launch(Intent(this, TermsActivity::class.java))
        } else {
            // 동의 완료
            requestLocationPermissions()
        }
    }
    private fun startBoardingPolling() {
        // Each pass fires a request without waiting for its reply, then waits 4000 ms. The loop
        // ends only when lifecycleScope is cancelled.
        lifecycleScope.launch {
            // 4초 마다 탑승 판독 조회
            while (true) {
                println("sendBoardingSearch 시작 -> ")
                requestBoardingSearch()
                delay(4000L)
            }
        }
    }

    private fun startPermissionCheck() {
        // With the phone permissions already held, provision is requested at once. Otherwise
        // PermissionActivity must report back first.
        if (hasRequiredPermissions()) {
            sendProvision()
        } else {
            activityResultLauncher.launch(Intent(this, PermissionActivity::class.java))
        }
    }

    /** UI 변경 */
    // 운행 종료
    private fun onDriveEnded() {
        // 서비스 종료
        this.stopService(serviceIntent)
        // LocationService has already been stopped here. The button label and panels are reset,
        // while the occupancy and direction tags keep their values for the next start.
        binding.btnBusWorkState.setText(R.string.pickup_work_end)
        driving = false
        binding.conInfoStation.visibility = View.GONE
        binding.tvBusOperationInfoText.setText(R.string.pickup_info_drive_end)
        binding.conBusOperationInfo.visibility = View.GONE
        binding.btnBusWorkState.setButtonEnabled(true)
    }
    // 운행 시작 요청
    private fun requestDriveStart() {
        // If nothing was chosen, occupancy defaults to FREE's code "0" and direction to an empty
        // string.
        val occupancyTag = binding.btnSpaceFree.tag as? String ?: OccupancyStatus.FREE.code
        val directionTag = binding.btnUpper.tag as? String ?: ""

        enqueue(getApi(this).driveStart(
            RQ_DriveStart_01(
                G.provision!!.wk_sabun,
                occupancyTag,
                directionTag
            )
        )) {
            onSuccess = {
                onDriveStarted(it)
            }
        }
    }
    /**
     * The response contents are not read, since only the fact of success matters here.
     */
    private fun onDriveStarted(rs_driveStart_01: RS_DriveStart_01) {
        // 운행종료로 버튼 변경
        binding.btnBusWorkState.setText(R.string.pickup_work_do)
        driving = true
        binding.tvWkName.visibility = View.GONE
        binding.conInfoStation.visibility = View.VISIBLE
        binding.tvBusOperationInfoText.setText(R.string.pickup_info_drive_start)
        binding.conBusOperationInfo.visibility = View.VISIBLE

        // 서비스 시작
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android O a plain service start is used. From O onward a foreground start is
            // used, and it is skipped if serviceIntent is null.
            this.startService(serviceIntent)
        } else {
            serviceIntent?.let { ContextCompat.startForegroundService(this, it) }
        }
        binding.btnBusWorkState.setButtonEnabled(true)
    }
    // 사용자 정보 표시
    private fun applyProvisionUi(rs_provision_01: RS_Provision_01) {
        binding.btnDownward.setText(rs_provision_01.rt_down_title)
        binding.btnUpper.setText(rs_provision_01.rt_up_title)
        binding.tvWkName.setText(rs_provision_01.wk_name)
        // In work mode the direction buttons are hidden and the start button is enabled right
        // away, with the provision title as the heading. In any other mode the start button stays
        // disabled until a direction is picked.
        if (rs_provision_01.mode == ModeCodes.DEFAULT.workMode()) {
            binding.btnBusWorkState.background = ContextCompat.getDrawable(this, R.drawable.bus_drive_button)
            binding.btnBusWorkState.setTextColor(-328966)
            binding.btnBusWorkState.setButtonEnabled(true)
            binding.btnUpper.visibility = View.INVISIBLE
            binding.btnDownward.visibility = View.INVISIBLE

            binding.tvDriveTitle.text = rs_provision_01.title
            binding.tvWkName.visibility = View.INVISIBLE

        } else {
            binding.btnBusWorkState.setButtonEnabled(false)
            binding.btnUpper.visibility = View.VISIBLE
            binding.btnDownward.visibility = View.VISIBLE
            // Each route title, with null treated as empty, is passed through ellipsize(10) and
            // the two are joined with "<->".
            binding.tvDriveTitle.text = (rs_provision_01.rt_up_title ?: "").ellipsize(10)+"<->"+(rs_provision_01.rt_down_title ?: "").ellipsize(10)
        }
    }
    // 버스 여유 & 만차 변경
    private fun updateOccupancyButtons(occupancy: OccupancyStatus) {
        val activeFree = ContextCompat.getDrawable(this, R.drawable.btn_selected_free)
        val activeFull = ContextCompat.getDrawable(this, R.drawable.btn_selected_full)
        val inactiveCommon = ContextCompat.getDrawable(this, R.drawable.btn_not_selected)

        // requestDriveStart reads this tag to send the current occupancy when a drive begins.
        binding.btnSpaceFree.tag = occupancy.code
        // Any code other than FREE's "0" highlights the Full button.
        if (occupancy.code==OccupancyStatus.FREE.code) {
            binding.btnSpaceFree.background = activeFree
            binding.btnSpaceFull.background = inactiveCommon
        } else {
            binding.btnSpaceFull.background = activeFull
            binding.btnSpaceFree.background = inactiveCommon
        }
    }
    // 상행 & 하행 변경
    private fun updateDirectionButtons(direction: Direction) {
        val activeUp = ContextCompat.getDrawable(this, R.drawable.btn_selected_up)
        val activeDown = ContextCompat.getDrawable(this, R.drawable.btn_selected_down)
        val inactive = ContextCompat.getDrawable(this, R.drawable.btn_not_selected)

        // requestDriveStart sends this tag as the direction. It stays null until a direction is
        // first chosen.
        binding.btnUpper.tag = direction.code
        // Only DOWN's "D" highlights the down button, and every other code highlights up.
        if (direction.code == Direction.DOWN.code) {
            binding.btnDownward.background = activeDown
            binding.btnUpper.background = inactive
        } else {
            binding.btnUpper.background = activeUp
            binding.btnDownward.background = inactive
        }
    }
    // 정류장 정보 변경
    fun updateStationNames(rs_routeAndStationSave_01 : RS_RouteAndStationSave_01): Boolean {
        binding.tvOldStation.text = (rs_routeAndStationSave_01.bef_nm ?: "").ellipsize(8)
        binding.tvCurStation.text = (rs_routeAndStationSave_01.now_nm ?: "").ellipsize(15)
        binding.tvNextStation.text = (rs_routeAndStationSave_01.aft_nm ?: "").ellipsize(8)
        return true
    }

    private fun initViews() {
        // gif 파일 설정
        Glide.with(this).load(R.drawable.animated_car).into(binding.ivCarnai)
        binding.tvVersion.setText("v-1")

        // 이전 정류장 버튼
        binding.conOldStation.setOnClickListener(::onPreviousStationClick)
        // 다음 정류장 버튼
        binding.conNextStation.setOnClickListener(::onNextStationClick)
        // 정류장 정보
        binding.conInfoStation.setVisibility(View.GONE)
        // 버스 운행 정보
        binding.conBusOperationInfo.setVisibility(View.GONE)
        // 여유버튼
        binding.btnSpaceFree.setOnClickListener(::onFreeButtonClick)
        // 만차버튼
        binding.btnSpaceFull.setOnClickListener(::onFullButtonClick)
        // 상행버튼
        binding.btnUpper.setOnClickListener(::onUpButtonClick)
        // 하행버튼
        binding.btnDownward.setOnClickListener(::onDownButtonClick)
        // 운행 시작 / 종료 버튼
        binding.btnBusWorkState.setOnClickListener(::onWorkButtonClick)
        // The button stays disabled until applyProvisionUi enables it in work mode or a direction
        // tap enables it.
        binding.btnBusWorkState.setButtonEnabled(false)

        // This must run before any drive start, since requestLocationSettings force-unwraps
        // locationClient.
        locationClient = LocationServices.getSettingsClient(this)
        setupLocationRequest()
        okSoundId = soundPool.load(this, R.raw.boarding_ok_jibang, 1)
        ngSoundId = soundPool.load(this, R.raw.boarding_ng, 1)
    }

    /** 유틸리티 메서드 */
    // 권한 조회
    private fun hasRequiredPermissions() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        hasPermissions(READ_PHONE_STATE, POST_NOTIFICATIONS)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        hasPermissions(READ_PHONE_STATE, READ_PHONE_NUMBERS)
    } else {
        hasPermissions(READ_PHONE_STATE)
    }
    /**
     * Background location is required only on Q and later. On older versions the third term is
     * simply true.
     */
    private fun hasLocationPermissions() =
        hasPermissions(ACCESS_FINE_LOCATION) &&
                hasPermissions(ACCESS_COARSE_LOCATION) &&
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    hasPermissions(ACCESS_BACKGROUND_LOCATION)
                } else true
    private fun hasPermissions(vararg permissions: String) = permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
    // 위치 권한 거부 시 알림창
    private fun showPermissionDialog() {
        // "권한설정" restarts the 9999 → 123132 request chain, and "종료" closes the screen.
        DialogHelper.showDialog(
            this,"알림","위치 권한이 필수로 필요합니다.",
            DialogNegativeButton("종료") { finish() },
            DialogButton("권한설정") { requestLocationPermissions() },
        )
    }
    // 운행 종료 확인 알림창
    private fun showExitDialog(title: String, message: String) {
        DialogHelper.showDialog(
            this,title,message,
            DialogNegativeButton("아니오") {
                G.logEvent("운행종료_얼럿_아니오_메인화면")
            },
            DialogButton("예") {
                G.logEvent("운행종료_얼럿_예_메인화면")
                // The drive UI resets only when the server confirms the end through sendDriveEnd's
                // success callback.
                sendDriveEnd(ModeCodes.DEFAULT.normalEndCode())
            }
        )
    }
    private fun onNextStationClick(view: View) {
        // 다음 정류장 버튼 클릭
        sendStationManualSave("1")
        G.logEvent("다음_정류장_탭_메인화면")
    }
    private fun onPreviousStationClick(view: View) {
        // 이전 정류장 버튼 클릭
        sendStationManualSave("0")
        G.logEvent("이전_정류장_탭_메인화면")
    }
    // GPS 설정 결과
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the GPS resolution started with locationSettingsRequestCode and approved by the
        // user retries the drive start; a refusal leaves driving off with no message.
        if (requestCode == locationSettingsRequestCode && resultCode == RESULT_OK) {
            requestDriveStart()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        G.logEvent("진입_메인_화면")
        // Registration happens first so that server callbacks started later find this instance.
        G.mainActivity = this
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The intent is created before any drive can start or end, because both onDriveStarted and
        // onDriveEnded use it.
        serviceIntent = Intent(applicationContext, LocationService::class.java)

        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // ViewBinding 설정
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Activity-result launchers must be registered before the activity reaches STARTED, which
        // is why this happens in onCreate.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResultCallback(result)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    // While driving, back does not leave the screen. It asks to end the drive
                    // instead.
                    driving -> {
                        showExitDialog("운행 종료", "운행을 종료 하시겠습니까.")
                    }
                    !this@MainActivity.backPressed -> {
                        Toast.makeText(this@MainActivity, "'뒤로'버튼을 한번더 클릭 하시면 종료됩니다.", Toast.LENGTH_SHORT).show()
                        // Constructing the timer sets backPressed at once. It clears again 2000 ms
                        // later, so only a second press within two seconds exits.
                        BackPressTimer(2000, 1000).start()
                    }
                    else -> {
                        this@MainActivity.finish()
                    }
                }
            }
        })

        // 탑승 결과 View 를 화면 중앙에 추가
        viewBoardBinding = ViewBoardingBinding.inflate(layoutInflater)
        // Constraining all four sides to the parent centers the popup in the root
        // ConstraintLayout.
        viewBoardBinding.root.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        binding.root.addView(viewBoardBinding.root)

        // initViews runs first so the location client, request objects and sound ids exist before
        // the startup chain can reach them.
        initViews()
        startPermissionCheck()
    }

    override fun onDestroy() {
        super.onDestroy()
        G.logEvent("앱종료_메인_화면")
        // If the screen closes mid-drive, the service is stopped and a forced end is sent without
        // waiting for its reply.
        if (driving) {
            stopService(serviceIntent)
            sendDriveEnd(ModeCodes.DEFAULT.forcedEndCode())
        }
        // Late replies no longer reach this screen, and its sounds are freed.
        if (G.mainActivity == this) G.mainActivity = null
        soundPool.release()
    }

    // 위치 권한 요청 결과
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Fine and coarse location are requested first under code 9999; on Q and later, any 9999
        // result, granted or not, chains a separate background-location request under 123132.
        // The last step (123132, or 9999 below Q) decides whether the provision UI is shown or the
        // permission dialog appears.
        if (requestCode == 9999 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(this, arrayOf(ACCESS_BACKGROUND_LOCATION), 123132)
        } else if (requestCode == 9999 || requestCode == 123132) {
            // 모든 권한이 허용 되어있는지 확인 (취소된 요청의 빈 결과는 거부)
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                applyProvisionUi(G.provision!!)
            } else {
                // 위치 권한 X
                showPermissionDialog()
            }
        }
    }
}
