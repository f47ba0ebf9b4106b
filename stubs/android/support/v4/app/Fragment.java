// Stands in for the support-library Fragment that ARouter checks for: no app fragment is one, so navigation takes its androidx/framework path.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }
}
