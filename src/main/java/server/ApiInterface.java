/*
 * Declares the HTTP POST endpoints that Retrofit turns into calls. Each method posts one request
 * object as the JSON body to the path in its annotation, relative to the base URL set in
 * ServerClient. It returns an unexecuted Call typed to its response class. Instances come from
 * ServerClient.getApi, and callers can hand each Call to CallExtensions.enqueueCallback so that
 * ServerCallback handles the reply.
 */
package server;

import com.melrolia.pickup.vehicle.server.request.RQ_BoardingSearch_01;
import com.melrolia.pickup.vehicle.server.request.RQ_BusySave_01;
import com.melrolia.pickup.vehicle.server.request.RQ_DriveEnd_01;
import com.melrolia.pickup.vehicle.server.request.RQ_DriveStart_01;
import com.melrolia.pickup.vehicle.server.request.RQ_MoveLocSave_01;
import com.melrolia.pickup.vehicle.server.request.RQ_Provision_01;
import com.melrolia.pickup.vehicle.server.request.RQ_RouteLocSave_01;
import com.melrolia.pickup.vehicle.server.request.RQ_StationManualSave_01;
import com.melrolia.pickup.vehicle.server.request.RQ_UpDownSave_01;
import com.melrolia.pickup.vehicle.server.request.RQ_agreement;
import com.melrolia.pickup.vehicle.server.response.RS_BoardingSearch_01;
import com.melrolia.pickup.vehicle.server.response.RS_BusySave_01;
import com.melrolia.pickup.vehicle.server.response.RS_DriveEnd_01;
import com.melrolia.pickup.vehicle.server.response.RS_DriveStart_01;
import com.melrolia.pickup.vehicle.server.response.RS_MoveLocSave_01;
import com.melrolia.pickup.vehicle.server.response.RS_Provision_01;
import com.melrolia.pickup.vehicle.server.response.RS_RouteAndStationSave_01;
import com.melrolia.pickup.vehicle.server.response.RS_UpDownSave_01;
import com.melrolia.pickup.vehicle.server.response.RS_agreement;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("BusySave_01")
    Call<RS_BusySave_01> busySave(
            @Body RQ_BusySave_01 busySave01
    );

    /**
     * ServerCallback checks the upper-cased URL for this path and for RouteLocSave_01, so
     * connection failures on these two show only a toast instead of a dialog.
     */
    @POST("MoveLocSave_01")
    Call<RS_MoveLocSave_01> moveLocSave(
            @Body RQ_MoveLocSave_01 moveLocSave01
    );

    /**
     * Shares its response type with stationManualSave, so route location saves and manual station
     * saves are both read into RS_RouteAndStationSave_01.
     */
    @POST("RouteLocSave_01")
    Call<RS_RouteAndStationSave_01> routeLocSave(
            @Body RQ_RouteLocSave_01 routeLocSave01
    );

    @POST("agreement")
    Call<RS_agreement> requestAgreement(
            @Body RQ_agreement agreement
    );

    /**
     * ServerCallback checks for this path, so an error reply or connection failure here shows a
     * dialog whose confirm button ends the process.
     */
    @POST("Provision_01")
    Call<RS_Provision_01> requestProvision(
            @Body RQ_Provision_01 provision01
    );

    @POST("BoardingSearch_01")
    Call<RS_BoardingSearch_01> boardingSearch(
            @Body RQ_BoardingSearch_01 boardingSearch01
    );

    @POST("DriveEnd_01")
    Call<RS_DriveEnd_01> driveEnd(
            @Body RQ_DriveEnd_01 driveEnd01
    );

    @POST("DriveStart_01")
    Call<RS_DriveStart_01> driveStart(
            @Body RQ_DriveStart_01 driveStart01
    );

    @POST("UpDownSave_01")
    Call<RS_UpDownSave_01> upDownSave(
            @Body RQ_UpDownSave_01 upDownSave01
    );

    @POST("StationManualSave_01")
    Call<RS_RouteAndStationSave_01> stationManualSave(
            @Body RQ_StationManualSave_01 stationManualSave01
    );
}
