// Stands in for the app-update library's renamed listener for the parsed update bean (a).
package fd;

import com.vector.update_app.UpdateAppBean;

public interface c_2 {
    void a(UpdateAppBean bean);
}
