/*
 * Defines a checked error type that carries only a message.
 */
package app.errors;

/**
 * Extends Throwable directly, so catch blocks for Exception miss it.
 */
public final class DataException extends Throwable{
    public DataException(String message){
        super(message);
    }
}
