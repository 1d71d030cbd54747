// Stand-in for Google Play services' client framework (not available here): a call run on a connected client.
package connection;

public interface ResultCallback {
    void accept(Object client, Object taskSource);
}
