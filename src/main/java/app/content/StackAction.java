/*
 * Closed set of actions describing how a content load changes the content stack. Four of them are
 * stateless singletons: None, AddToContentStack, ReplaceStackHeadEntry and ReplaceEntireStack.
 * Each compares equal to any object of its own class, returns a fixed hash constant and prints its
 * simple name. PopStackToEntry instead carries a matcher over RequestHolder, and its equality,
 * hash code and string form are delegated to that matcher.
 */
package app.content;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class StackAction {
    public static final class None extends StackAction {
        /**
         * Shared instance used by callers; since equals checks only the type, any other instance
         * of None still equals it.
         */
        public static final None INSTANCE = new None();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof None)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash is consistent with type-only equality, because every None is equal
            // to every other.
            return 212120161;
        }

        @Override
        public final String toString() {
            return "None";
        }
    }

    public static final class AddToContentStack extends StackAction {
        public static final AddToContentStack INSTANCE = new AddToContentStack();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddToContentStack)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed constant, so all AddToContentStack values land in the same hash bucket, as
            // their equality requires.
            return -1033158110;
        }

        @Override
        public final String toString() {
            return "AddToContentStack";
        }
    }

    public static final class ReplaceStackHeadEntry extends StackAction {
        public static final ReplaceStackHeadEntry INSTANCE = new ReplaceStackHeadEntry();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReplaceStackHeadEntry)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed constant matching the type-only equality below it.
            return -339217259;
        }

        @Override
        public final String toString() {
            return "ReplaceStackHeadEntry";
        }
    }

    public static final class ReplaceEntireStack extends StackAction {
        public static final ReplaceEntireStack INSTANCE = new ReplaceEntireStack();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReplaceEntireStack)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed constant matching the type-only equality above it.
            return -613137012;
        }

        @Override
        public final String toString() {
            return "ReplaceEntireStack";
        }
    }

    // Pops back to the last stack entry the matcher accepts; equality compares the matchers.
    public static final class PopStackToEntry extends StackAction {
        /**
         * Predicate applied to stack entries; the constructor rejects null.
         */
        public final Function1<RequestHolder, Boolean> matcher;

        public PopStackToEntry(Function1<RequestHolder, Boolean> matcher) {
            Intrinsics.checkNotNullParameter(matcher, "matcher");
            this.matcher = matcher;
        }

        public final Function1<RequestHolder, Boolean> getMatcher() {
            return this.matcher;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PopStackToEntry)) {
                return false;
            }
            // Function objects compare by identity unless their class overrides equals. Two
            // actions built from separately written lambdas with the same logic are therefore
            // unequal, while reusing one matcher instance makes them equal.
            if (!Intrinsics.areEqual(this.matcher, ((PopStackToEntry) other).matcher)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Uses the matcher's hash so that equal actions, which share an equal matcher, hash
            // alike.
            return this.matcher.hashCode();
        }

        @Override
        public final String toString() {
            return "PopStackToEntry(matcher=" + this.matcher + ")";
        }
    }
}
