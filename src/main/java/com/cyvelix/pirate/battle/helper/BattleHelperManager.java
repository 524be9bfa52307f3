/*
 * Process-wide singleton that holds battle helpers in three lists (friend, usable, and already
 * used) and tells registered listeners about changes. loadHelpers sends the request, and
 * HelperLoadCallback then fills the friend and usable lists, deduplicated by getFigureId2.
 * getUsableHelpers builds the display order: one top-level helper per element comes first, then
 * the rest, with each group sorted by the reversed rarity comparator. markHelperUsed moves an
 * entry into the used list, where getUsedHelper can look it up later.
 */
package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.client.BattleListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.j.sort.RarityComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.anddev.andengine.ext.DebugLog;

public class BattleHelperManager {
	
	private static final BattleHelperManager instance = new BattleHelperManager();

	public static BattleHelperManager getInstance() {
		return BattleHelperManager.instance;
	}

	private final String name = "BattleHelperManager";
	/**
	 * friendHelpers and usableHelpers never share a getFigureId2, because both add methods check
	 * containsHelper against both lists before adding.
	 */
	private final ArrayList friendHelpers = new ArrayList();
	private final ArrayList usableHelpers = new ArrayList();

	/**
	 * Holds entries moved here by markHelperUsed; nothing in this class removes them.
	 */
	private final ArrayList usedHelpers = new ArrayList();
	private final ArrayList listeners = new ArrayList();
	/**
	 * maxFriendHelpers is the threshold that needsMoreHelpers compares the combined count with,
	 * and maxUsableHelpers caps the usable entries that getUsableHelpers counts as slots.
	 */
	private final int maxFriendHelpers = 3;
	private final int maxUsableHelpers = 6;
	private final Comparator helperComparator;

	private BattleHelperManager() 
	{
		final Comparator rarityComparator = new RarityComparator();
		// The comparator is reversed, so sorted lists run from the entry that RarityComparator
		// ranks highest down to the lowest.
		this.helperComparator = Collections.reverseOrder(rarityComparator);
	}

	/**
	 * Finds the highest-level entry of the given element across both lists. Friends are scanned
	 * first, and a later entry must have a strictly higher level to win, so a friend wins ties.
	 * The winner is appended to destination and removed from the list that held it. The method
	 * returns true only if the winner came from sourceList; with no match, nothing changes and it
	 * returns false.
	 */
	private boolean takeBestHelper(Element element, ArrayList sourceList, ArrayList friendList, ArrayList destination) 
	{
		// find best helper
		HelperEntry best = null;
		
		final Iterator i1 = friendList.iterator();
		while (i1.hasNext()) 
		{
			final HelperEntry helper = (HelperEntry)i1.next();
			if (helper.getElement() == element ) 
			{
				if (best == null || helper.getData().getLevel() > best.getData().getLevel()) 
					best = helper;
			}
		}
		final Iterator i2 = sourceList.iterator();
		while (i2.hasNext()) 
		{
			final HelperEntry helper = (HelperEntry)i2.next();
			if (helper.getElement() == element) 
			{
				if ( best == null || helper.getData().getLevel() > best.getData().getLevel()) 
					best = helper;
			}
		}
		
		boolean result = false;
		if (best == null) 
		{
			result = false;
		}
		else 
		{
			destination.add(best);
			
			// remove relies on equals. If the entry is not in sourceList, it came from friendList.
			if (sourceList.remove(best)) 
			{
				result = true;
			}
			else 
			{
				friendList.remove(best);
				result = false;
			}
		}
		return result;
	}

	private boolean containsHelper(HelperEntry entry) 
	{
		final Iterator i1 = this.friendHelpers.iterator();
		while (i1.hasNext()) 
		{
			final HelperEntry helper = (HelperEntry)i1.next();
			// Presence is decided by getFigureId2, not by object identity, so a new object with
			// the same id counts as already held.
			if (helper.getFigureId2() == entry.getFigureId2()) 
				return true;
			
		}
		final Iterator i2 = this.usableHelpers.iterator();
		while (i2.hasNext()) 
		{
			final HelperEntry helper = (HelperEntry)i2.next();
			if (helper.getFigureId2() == entry.getFigureId2()) 
				return true;
		}
		return false;
	}

	private void notifyHelperChanged(HelperEntry entry) 
	{
		final Iterator iter = this.listeners.iterator();
		while (iter.hasNext()) 
		{
			final HelperChangeListener listener = (HelperChangeListener)iter.next();
			listener.onHelperChanged(entry);
		}
	}

	private void notifyHelpersChanged(HelperEntry... entries) 
	{
		final Iterator iter = this.listeners.iterator();
		while (iter.hasNext()) 
		{
			final HelperChangeListener listener = (HelperChangeListener)iter.next();
			listener.onHelpersChanged(entries);
		}
	}

	public HelperEntry getUsedHelper(long figureId) 
	{
		final Iterator iter = this.usedHelpers.iterator();
		while (iter.hasNext()) 
		{
			final HelperEntry helper = (HelperEntry)iter.next();
			if (helper.getFigureId2() == figureId) 
				return helper;
		}
		// An unknown id throws instead of returning null.
		throw new RuntimeException("getUsedHelper error! helperId=" + figureId);
	}

	public void loadHelpers(LoadableScene loadable, BattleListener callback) {
		final HelperLoadCallback handler = new HelperLoadCallback(this, callback, loadable);
		try {
			// onBattleUpdate fires as soon as the request is sent, before any reply arrives. The
			// reply itself is handled by HelperLoadCallback.
			SendRequestManagerHolder.getInstance().sendGetBattlerHelper(handler);
			if (callback != null) {
				callback.onBattleUpdate(loadable);
			}
		} catch (NetworkUnavailableException ex) {
			// With no network the request is skipped and onBattleStart is reported, which is the
			// same call HelperLoadCallback makes on failure.
			if (callback != null) {
				callback.onBattleStart(loadable);
			}
		}
	}

	public void markHelperUsed(HelperEntry helper) 
	{
		// Takes the entry out of the usable list, or the friend list if usable did not hold it. It
		// then records the entry as used and notifies listeners through onHelperChanged.
		if (!this.usableHelpers.remove(helper)) {
			
			this.friendHelpers.remove(helper);
		}
		
		this.usedHelpers.add(helper);
		
		notifyHelperChanged(helper);
	}

	public void addListener(HelperChangeListener listener) 
	{
		if (!this.listeners.contains(listener)) 
			this.listeners.add(listener);
	}

	public void addFriendHelpers(HelperEntry... helpers) 
	{
		if(DebugLog.enabled){
			DebugLog.debug(name, "addFriendHelpers... helpers=" + helpers.toString());
		}
		
		final int length = helpers.length;
		for (int i = 0; i < length; ++i) 
		{
			final HelperEntry entry = helpers[i];
			if (!containsHelper(entry)) 
			{
				this.friendHelpers.add(entry);
			}
		}
		// Listeners receive the whole argument array, including entries skipped above as already
		// present.
		notifyHelpersChanged(helpers);
	}

	public void removeListener(HelperChangeListener listener) 
	{
		this.listeners.remove(listener);
	}

	public void addUsableHelpers(HelperEntry... helpers)
	{
		final int length = helpers.length;
		for (int i = 0; i < length; ++i) 
		{
			final HelperEntry entry = helpers[i];
			if (!containsHelper(entry)) 
			{
				this.usableHelpers.add(entry);
			}
		}
		notifyHelpersChanged(helpers);
	}

	public HelperEntry[] getUsableHelpers() 
	{
		// Usable slots start at the usable count, capped at 6, and drop by one for each element
		// whose winner came from the usable copy. Example with 4 usable and 2 friends, where the
		// FIRE and WATER winners are usable and the DARK winner is a friend: slots go from 4 to 2,
		// the usable copy keeps 2 entries and both are taken, and the friend copy keeps 1, which
		// is appended.
		int freeSlotCount = Math.min(maxUsableHelpers, this.usableHelpers.size());
		// The method works on clones, so choosing winners never changes the manager's own lists.
		final ArrayList freeandFriends = (ArrayList)this.usableHelpers.clone();
		final ArrayList friends = (ArrayList)this.friendHelpers.clone();
		final ArrayList highElementHelpers = new ArrayList();
		if (takeBestHelper(Element.FIRE, freeandFriends, friends, highElementHelpers)) 
			--freeSlotCount;
		
		if (takeBestHelper(Element.WOOD, freeandFriends, friends, highElementHelpers)) 
			--freeSlotCount;
		
		if (takeBestHelper(Element.WATER, freeandFriends, friends, highElementHelpers)) 
			--freeSlotCount;
		
		if (takeBestHelper(Element.LIGHT, freeandFriends, friends, highElementHelpers)) 
			--freeSlotCount;
		
		if (takeBestHelper(Element.DARK, freeandFriends, friends, highElementHelpers)) 
			--freeSlotCount;
		
		final ArrayList normalHelpers = new ArrayList();
		// The slot count never exceeds the entries left in the copy, because each decrement
		// matches one removal from it, so get(i) stays in range.
		for (int i = 0; i < freeSlotCount; ++i) 
		{
			normalHelpers.add((HelperEntry) freeandFriends.get(i));
		}
		// Every friend not picked as an element winner is added here, with no cap.
		final Iterator iterator = friends.iterator();
		while (iterator.hasNext()) 
		{
			final HelperEntry helper = (HelperEntry)iterator.next();
			normalHelpers.add(helper);
		}
		//sort
		Collections.sort(highElementHelpers, this.helperComparator);
		Collections.sort(normalHelpers, this.helperComparator);
		final HelperEntry[] high = (HelperEntry[]) highElementHelpers.toArray(new HelperEntry[0]);
		final HelperEntry[] normal = (HelperEntry[]) normalHelpers.toArray(new HelperEntry[0]);
		// The result lists the element winners first and then the remaining helpers, with each
		// group sorted on its own.
		final HelperEntry[] result = new HelperEntry[high.length + normal.length];
		System.arraycopy(high, 0, result, 0, high.length);
		System.arraycopy(normal, 0, result, high.length, normal.length);
		return result;
	}

	public int getHelperCount() {
		return this.friendHelpers.size() + this.usableHelpers.size();
	}

	/**
	 * Returns true while fewer than 3 helpers are held in total; for example, 1 friend plus 1
	 * usable gives 2, so the result is true.
	 */
	public boolean needsMoreHelpers() {
		return getHelperCount() < maxFriendHelpers;
	}
	
	public void clearListeners(){
		this.listeners.clear();
	}

}
