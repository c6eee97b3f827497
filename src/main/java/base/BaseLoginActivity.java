package base;

import ui.HostActivity;

/**
 * Base of the login return activity: a host activity without a screen of its own beyond its
 * loader.
 */
public class BaseLoginActivity extends HostActivity {
}
