// Stand-in for Google Play services' client framework (not available here): told when a client cannot connect.
package connection;

public interface ConnectionFailedListener {
    void onConnectionFailed(String reason);
}
