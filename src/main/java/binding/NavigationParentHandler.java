package binding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the navigation parent ("_renvitro_navigationparent=..." as KgoWebRequestHandler keeps
 * it) the page reported before a POST, so the content stack can record where the POST's result
 * belongs.
 */
public interface NavigationParentHandler extends Function1<String, Unit> {
}
