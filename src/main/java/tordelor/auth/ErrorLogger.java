package tordelor.auth;

import welbemex.tordelor.application.TordelorApplication;

import kotlin.jvm.functions.Function3;

public final class ErrorLogger implements Function3 {
    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        // Ignores o1; the casts throw unless o2 is a String and o3 a Throwable.
        String str = (String) o2;
        Throwable throwable = (Throwable) o3;
        String url = TordelorApplication.tordelorUrl;
        timber.log.Timber.Forest.e(throwable, str);
        return kotlin.Unit.INSTANCE;
    }
}
