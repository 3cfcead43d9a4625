// Stand-in server: the sign-in endpoints (encryption key, login code, login, settings, version check, profile,
// attendance, roles, forgotten password), with the users of server/data/users.json.
package server;

final class SignInRoutes {
    static void register(Router r, Store s) {
    }
}
