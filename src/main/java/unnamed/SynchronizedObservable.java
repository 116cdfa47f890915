/*
 * Extends java.util.Observable so that notifyObservers always sets the changed flag before
 * notifying. It also keeps its own list of registered observers, which callers can read through
 * getObservers. addObserver and deleteObservers update both the base class's registry and this
 * list, each under the object's lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SynchronizedObservable extends Observable {
    /**
     * Keeps the registered observers in insertion order without duplicates, because Observable
     * offers no way to read its own registry.
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer observer) {
        long currentTimeMillis = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709745971230L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // contains compares with equals, so adding the same observer twice keeps a single entry
        // here.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        super.deleteObservers();
        // Runs under the same lock as super.deleteObservers, so both registries are emptied
        // together.
        observers.clear();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<Observer> getObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the live list, not a copy. Changes made through it do not reach Observable's
        // registry, and this method takes no lock while reading.
        return observers;
    }

    @Override
    public void notifyObservers(Object data) {
        long currentTimeMillis = System.currentTimeMillis();
        // Observable.notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag afterwards. Setting it first therefore makes every call here notify, with or
        // without a prior setChanged.
        setChanged();
        super.notifyObservers(data);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709745971230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
