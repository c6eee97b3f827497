package base;

/**
 * Marks the activities of the login flow (the login return and the Custom Tab login screen).
 */
public interface LoginHost {
}
