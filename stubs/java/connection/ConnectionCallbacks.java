// Stand-in for Google Play services' client framework (not available here): told when a client is connected.
package connection;

public interface ConnectionCallbacks {
    void onConnected();
}
