/*
 * Resolves integer keys through fourteen crosswise pairs of tables. Each PageSlot is written by
 * one store method. Each PageBucket is flagged by one evict method. Every lookup method first asks
 * its slot. A non-negative answer is passed back to that same slot's handleDelayedMessage. A
 * negative answer counts as a miss, which yields -1 if the paired bucket flags the key and the key
 * itself otherwise. The pairs do not follow the method numbers, so storePage feeds lookupSlot15,
 * and that lookup's flags come from evictSlot7. All state sits in the final fields, and an entry
 * or flag only affects lookups made after it is written.
 */
package app.cache.page.store;

import app.cache.page.core.store.PageBucket;
import app.cache.page.core.store.PageSlot;

public class PageCache extends BaseCache {
    
    /**
     * The PageSlot tables are the primary maps. Each of pageSlot1 to pageSlot14 is written by
     * exactly one store method and read by exactly one lookup method.
     */
    public final PageSlot             pageSlot1  = new PageSlot();
    public final PageSlot             pageSlot2  = new PageSlot();
    public final PageSlot             pageSlot3  = new PageSlot();
    public final PageSlot             pageSlot4  = new PageSlot();
    public final PageSlot             pageSlot5  = new PageSlot();
    public final PageSlot             pageSlot6  = new PageSlot();
    public final PageSlot             pageSlot7  = new PageSlot();
    public final PageSlot             pageSlot8  = new PageSlot();
    public final PageSlot             pageSlot9  = new PageSlot();
    public final PageSlot             pageSlot10 = new PageSlot();
    public final PageSlot             pageSlot11 = new PageSlot();
    public final PageSlot             pageSlot12 = new PageSlot();
    public final PageSlot             pageSlot13 = new PageSlot();
    public final PageSlot             pageSlot14 = new PageSlot();
    
    /**
     * The PageBucket tables hold the flags that turn a lookup miss into -1. pageSlot28 is declared
     * out of numeric order but is paired like the rest, being set by evictSlot6 and read by
     * lookupSlot14.
     */
    public final PageBucket           pageSlot15 = new PageBucket();
    public final PageBucket           pageSlot28 = new PageBucket();
    public final PageBucket           pageSlot16 = new PageBucket();
    public final PageBucket           pageSlot17 = new PageBucket();
    public final PageBucket           pageSlot18 = new PageBucket();
    public final PageBucket           pageSlot19 = new PageBucket();
    public final PageBucket           pageSlot20 = new PageBucket();
    public final PageBucket           pageSlot21 = new PageBucket();
    public final PageBucket           pageSlot22 = new PageBucket();
    public final PageBucket           pageSlot23 = new PageBucket();
    public final PageBucket           pageSlot24 = new PageBucket();
    public final PageBucket           pageSlot25 = new PageBucket();
    public final PageBucket           pageSlot26 = new PageBucket();
    public final PageBucket           pageSlot27 = new PageBucket();
    
    /*. void .*/
    public void evictPage(/*. int .*/ final int index){
        // Negative indices are dropped here and in every other evict method, so no bucket ever
        // receives a negative flag. The lookups rely on this by skipping the bucket check for
        // negative keys.
        if (index < 0) {
            return;
        }
        // Sets the flag that lookupSlot4 consults. After evictPage(7), a miss on key 7 in
        // lookupSlot4 returns -1 instead of 7.
        pageSlot16.company(index, true);
    }
    /*. void .*/
    public void storePage(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot15. Misses there are decided by the flags that
        // evictSlot7 sets.
        pageSlot13.district(index, value);
    }
    
    /*. void .*/
    public void evictSlot2(/*. int .*/ final int index){
        if (index < 0) {
            return;
        }
        // lookupSlot9 consults this bucket when pageSlot8 misses.
        pageSlot21.company(index, true);
    }
    
    /*. void .*/
    public void evictSlot3(/*. int .*/ final int index){
        if (index < 0) {
            return;
        }
        // lookupSlot7 consults this bucket when pageSlot12 misses.
        pageSlot25.company(index, true);
    }
    
    /*. void .*/
    public void evictSlot4(/*. int .*/ final int index){
        if (index < 0) {
            return;
        }
        // lookupSlot2 consults this bucket when pageSlot1 misses.
        pageSlot15.company(index, true);
    }
    /*. int .*/
    // Resolves the key through the slot; when absent, a key flagged in the bucket yields -1, otherwise the key itself.
    @Override
    public int lookupSlot1(/*. int .*/ final int searchKey){
        // The same slot that answered is asked to decode the hit, so a hit never consults the
        // bucket at all. A flag set by evictSlot10 therefore has no effect once storeSlot5 has
        // stored that key.
        final int data = pageSlot14.email(searchKey);
        if (data < 0) {
            if (searchKey >= 0 && pageSlot27.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot14.handleDelayedMessage(data);
    }
    /*. void .*/
    public void storeSlot2(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot2.
        pageSlot1.district(index, value);
    }
    /*. int .*/
    @Override
    public int lookupSlot2(/*. int .*/ final int searchKey){
        // As a trace, if pageSlot1.email(5) is negative, lookupSlot2(5) returns 5, or -1 once
        // evictSlot4(5) has run. If pageSlot1.email(-3) is negative, lookupSlot2(-3) returns -3
        // without touching pageSlot15.
        final int data = pageSlot1.email(searchKey);
        if (data < 0) {
            // The searchKey >= 0 test short-circuits before refreshObservable. A negative key
            // therefore never reaches the bucket and comes back unchanged on a miss.
            if (searchKey >= 0 && pageSlot15.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot1.handleDelayedMessage(data);
    }
    /*. void .*/
    public void storeSlot3(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot7.
        pageSlot12.district(index, value);
    }
    /*. int .*/
    @Override
    public int lookupSlot3(/*. int .*/ final int searchKey){
        // Reads what storeSlot7 wrote, with evictSlot5 supplying the flags.
        final int data = pageSlot7.email(searchKey);
        if (data < 0) {
            if (searchKey >= 0 && pageSlot20.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot7.handleDelayedMessage(data);
    }
    
    /*. void .*/
    public void evictSlot5(/*. int .*/ final int index){
        if (index < 0) {
            return;
        }
        // lookupSlot3 consults this bucket when pageSlot7 misses.
        pageSlot20.company(index, true);
    }
    /*. void .*/
    public void storeSlot4(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot14.
        pageSlot2.district(index, value);
    }
    /*. int .*/
    @Override
    public int lookupSlot4(/*. int .*/ final int searchKey){
        // Reads what storeSlot10 wrote, with evictPage supplying the flags.
        final int data = pageSlot3.email(searchKey);
        if (data < 0) {
            if (searchKey >= 0 && pageSlot16.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot3.handleDelayedMessage(data);
    }
    /*. int .*/
    @Override
    public int lookupSlot5(/*. int .*/ final int searchKey){
        // Reads what storeSlot14 wrote, with evictSlot12 supplying the flags.
        final int data = pageSlot9.email(searchKey);
        if (data < 0) {
            if (searchKey >= 0 && pageSlot22.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot9.handleDelayedMessage(data);
    }
    /*. void .*/
    public void storeSlot5(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot1.
        pageSlot14.district(index, value);
    }
    /*. int .*/
    @Override
    public int lookupSlot6(/*. int .*/ final int searchKey){
        // Reads what storeSlot9 wrote, with evictSlot9 supplying the flags.
        final int data = pageSlot10.email(searchKey);
        if (data < 0) {
            if (searchKey >= 0 && pageSlot23.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot10.handleDelayedMessage(data);
    }
    /*. void .*/
    public void storeSlot6(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot11.
        pageSlot5.district(index, value);
    }
    
    /*. void .*/
    public void evictSlot6(final int index){
        if (index < 0) {
            return;
        }
        // lookupSlot14 consults this bucket when pageSlot2 misses.
        pageSlot28.company(index, true);
    }
    
    /*. void .*/
    public void evictSlot7(/*. int .*/ final int index){
        if (index < 0) {
            return;
        }
        // lookupSlot15 consults this bucket when pageSlot13 misses.
        pageSlot26.company(index, true);
    }
    /*. int .*/
    @Override
    public int lookupSlot7(/*. int .*/ final int searchKey){
        // Reads what storeSlot3 wrote, with evictSlot3 supplying the flags.
        final int data = pageSlot12.email(searchKey);
        if (data < 0) {
            if (searchKey >= 0 && pageSlot25.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot12.handleDelayedMessage(data);
    }
    /*. void .*/
    public void storeSlot7(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot3.
        pageSlot7.district(index, value);
    }
    
    /*. int .*/
    @Override
    public int lookupSlot8(/*. int .*/ final int searchKey){
        // Reads what storeSlot11 wrote, with evictSlot8 supplying the flags.
        final int data = pageSlot11.email(searchKey);
        if (data < 0) {
            if (searchKey >= 0 && pageSlot24.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot11.handleDelayedMessage(data);
    }
    
    /*. void .*/
    public void evictSlot8(/*. int .*/ final int index){
        if (index < 0) {
            return;
        }
        // lookupSlot8 consults this bucket when pageSlot11 misses.
        pageSlot24.company(index, true);
    }
    /*. void .*/
    public void storeSlot8(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot13.
        pageSlot6.district(index, value);
    }
    /*. int .*/
    @Override
    public int lookupSlot9(/*. int .*/ final int searchKey){
        // Reads what storeSlot13 wrote, with evictSlot2 supplying the flags.
        final int data = pageSlot8.email(searchKey);
        if (data < 0) {
            if (searchKey >= 0 && pageSlot21.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot8.handleDelayedMessage(data);
    }
    
    /*. void .*/
    public void evictSlot9(/*. int .*/ final int index){
        if (index < 0) {
            return;
        }
        // lookupSlot6 consults this bucket when pageSlot10 misses.
        pageSlot23.company(index, true);
    }
    /*. int .*/
    @Override
    public int lookupSlot10(/*. int .*/ final int searchKey){
        // Reads what storeSlot12 wrote, with evictSlot11 supplying the flags.
        final int data = pageSlot4.email(searchKey);
        if (data < 0) {
            if (searchKey >= 0 && pageSlot17.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot4.handleDelayedMessage(data);
    }
    /*. void .*/
    public void storeSlot9(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot6.
        pageSlot10.district(index, value);
    }
    /*. void .*/
    public void storeSlot10(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot4.
        pageSlot3.district(index, value);
    }
    /*. int .*/
    @Override
    public int lookupSlot11(/*. int .*/ final int searchKey){
        // Reads what storeSlot6 wrote, with evictSlot13 supplying the flags.
        final int data = pageSlot5.email(searchKey);
        if (data < 0) {
            if (searchKey >= 0 && pageSlot18.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot5.handleDelayedMessage(data);
    }
    
    /*. void .*/
    public void evictSlot10(/*. int .*/ final int index){
        if (index < 0) {
            return;
        }
        // lookupSlot1 consults this bucket when pageSlot14 misses.
        pageSlot27.company(index, true);
    }
    /*. void .*/
    public void storeSlot11(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot8.
        pageSlot11.district(index, value);
    }
    
    /*. void .*/
    public void evictSlot11(/*. int .*/ final int index){
        if (index < 0) {
            return;
        }
        // lookupSlot10 consults this bucket when pageSlot4 misses.
        pageSlot17.company(index, true);
    }
    
    /*. void .*/
    public void evictSlot12(/*. int .*/ final int index){
        if (index < 0) {
            return;
        }
        // lookupSlot5 consults this bucket when pageSlot9 misses.
        pageSlot22.company(index, true);
    }
    /*. void .*/
    public void storeSlot12(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot10.
        pageSlot4.district(index, value);
    }
    /*. int .*/
    @Override
    public int lookupSlot13(/*. int .*/ final int searchKey){
        // Reads what storeSlot8 wrote, with evictSlot14 supplying the flags.
        final int data = pageSlot6.email(searchKey);
        if (data < 0) {
            if (searchKey >= 0 && pageSlot19.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot6.handleDelayedMessage(data);
    }
    /*. int .*/
    @Override
    public int lookupSlot14(/*. int .*/ final int searchKey){
        // Reads what storeSlot4 wrote, with evictSlot6 supplying the flags through pageSlot28.
        final int data = pageSlot2.email(searchKey);
        if (data < 0) {
            if (searchKey >= 0 && pageSlot28.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot2.handleDelayedMessage(data);
    }
    /*. int .*/
    @Override
    public int lookupSlot15(/*. int .*/ final int searchKey){
        // Reads what storePage wrote, with evictSlot7 supplying the flags. For example, after
        // evictSlot7(2), a miss on key 2 returns -1.
        final int data = pageSlot13.email(searchKey);
        if (data < 0) {
            if (searchKey >= 0 && pageSlot26.refreshObservable(searchKey)) {
                return -1;
            }
            return searchKey;
        }
        return pageSlot13.handleDelayedMessage(data);
    }
    
    /*. void .*/
    public void evictSlot13(/*. int .*/ final int index){
        if (index < 0) {
            return;
        }
        // lookupSlot11 consults this bucket when pageSlot5 misses.
        pageSlot18.company(index, true);
    }
    /*. void .*/
    public void storeSlot13(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot9.
        pageSlot8.district(index, value);
    }
    
    /*. void .*/
    public void evictSlot14(/*. int .*/ final int index){
        if (index < 0) {
            return;
        }
        // lookupSlot13 consults this bucket when pageSlot6 misses.
        pageSlot19.company(index, true);
    }
    
    /*. void .*/
    public void storeSlot14(/*. int .*/ final int index, /*. int .*/ final int value){
        // Fills the table read by lookupSlot5. Like the other store methods, it has no
        // negative-index guard and passes every index straight to the slot.
        pageSlot9.district(index, value);
    }
    
}
