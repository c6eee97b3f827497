package tordelor.auth;

import welbemex.tordelor.application.TordelorApplication;

import k9.q_2;

public final class ErrorLogger implements q_2 {
    @Override
    public final Object g(Object o1, Object o2, Object o3) {
        // Ignores o1; the casts throw unless o2 is a String and o3 a Throwable.
        String str = (String) o2;
        Throwable throwable = (Throwable) o3;
        String url = TordelorApplication.tordelorUrl;
        pd.a_2.a_5.b(throwable, str);
        return a9.m_2.a;
    }
}
