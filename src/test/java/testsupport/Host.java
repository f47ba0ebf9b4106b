package testsupport;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dravator.basic.main.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.robolectric.Robolectric;

/** A page of the app's kind (themed as the app's, its requests bound to its lifecycle) holding one fragment, as the app's tab pages do. */
public class Host extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    /** A host page, created, started and resumed, showing this fragment. */
    public static Host with(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }
}
