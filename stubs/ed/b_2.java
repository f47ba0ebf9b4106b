// Stands in for the app-update library's renamed UpdateCallback (b = before the check).
package ed;

public class b_2 {
    public void b() {
    }
}
