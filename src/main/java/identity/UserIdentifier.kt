package identity

import com.melrolia.pickup.vehicle.G

object UserIdentifier {
    // 사용자 식별자 기록 (이벤트 기록과 같은 방식)
    fun identify(id: String) {
        // The identifier is logged as an ordinary event, with the id inside its text.
        G.logEvent("사용자_식별 : $id")
    }
}
