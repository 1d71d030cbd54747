// Stand-in for Google Play services' client framework (not available here): client settings (none needed here).
package service;

public final class ClientSettings {
}
