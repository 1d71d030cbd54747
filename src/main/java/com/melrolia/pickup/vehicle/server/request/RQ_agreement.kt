package com.melrolia.pickup.vehicle.server.request

/**
 * 서버 전송 데이터에 포함시키는 사번,버전정보
 * */
data class RQ_agreement(
    //사번
    var wk_sabun : String = "",
    //version name (aos).버전코드 (Ios)
    var app_version : String = "",
    //시스템 정보
    var app_sw : String = "",
    //패키지명 (aos)
    var app_package_name : String = ""
)
