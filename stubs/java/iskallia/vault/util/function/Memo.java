// Stand-in for Vault Hunters' Memo: a supplier that computes its value once.
package iskallia.vault.util.function;

import java.util.function.Supplier;

public class Memo {
    public static <T> Supplier<T> of(Supplier<T> supplier) {
        return new Supplier<>() {
            private T value;

            @Override
            public synchronized T get() { return value == null ? value = supplier.get() : value; }
        };
    }
}
