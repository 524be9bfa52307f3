/*
 * Turns the server's helper-list reply into HelperEntry objects, hands them to BattleHelperManager
 * and reports the outcome to an optional BattleListener. Two groups arrive as parallel attribute
 * lists: tags 31 to 40 hold the usable helpers and tags 41 to 50 hold the friend helpers, with one
 * value per helper at the same index. Usable entries are added first, so a friend matching one of
 * them by getFigureId2 is skipped by the manager.
 */
package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.client.BattleListener;
import com.cyvelix.pirate.figure.FigureStatus;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;

import java.util.ArrayList;

class HelperLoadCallback extends AbstractHandler {

	final BattleHelperManager manager;

	private final BattleListener callback;

	private final LoadableScene request;

	HelperLoadCallback(BattleHelperManager manager,
			BattleListener callback, LoadableScene request) {
		this.manager = manager;
		this.callback = callback;
		this.request = request;
	}

	public void onFailure(Transaction transaction) 
	{
		// A failure only reports onBattleStart, and the manager's lists are left unchanged.
		if (this.callback != null) this.callback.onBattleStart(this.request);
	}

	public void onResponse(Transaction transaction) 
	{
		final Response response = transaction.getResponse();
		final ArrayList usableHelpers = new ArrayList();
		
		// The id list fixes the helper count. Each of the other lists must hold at least as many
		// entries, or get throws IndexOutOfBoundsException.
		final ArrayList indexTagList_1 = response.getAttributeList((byte) 31);
		final ArrayList nameTagList_1 = response.getAttributeList((byte) 32);
		final ArrayList elementTagList_1 = response.getAttributeList((byte) 33);
		final ArrayList statusTagList_1 = response.getAttributeList((byte) 34);
		final ArrayList levelTagList_1 = response.getAttributeList((byte) 35);
		final ArrayList expTagList_1 = response.getAttributeList((byte) 36);
		final ArrayList abliGrowthTagList_1 = response.getAttributeList((byte) 37);
		final ArrayList hpGrowthTagList_1 = response.getAttributeList((byte) 38);
		final ArrayList recoveryGrowthTagList_1 = response.getAttributeList((byte) 39);
		final ArrayList expireTagList_1 = response.getAttributeList((byte) 40);
		int index_1 = 0;
		while (index_1 < indexTagList_1.size()) 
		{
			// Usable helpers get a plain FigureStatus and hired set to false.
			final HelperEntry e = new HelperEntry(
					((CSeq)indexTagList_1.get(index_1)).getLongValue(), 
					((CSeq)nameTagList_1.get(index_1)).getStringValue(), 
					((CSeq)elementTagList_1.get(index_1)).getIntValue(), 
					new FigureStatus(
							((CSeq)statusTagList_1.get(index_1)).getLongValue(), 
							((CSeq)levelTagList_1.get(index_1)).getIntValue(), 
							((CSeq)expTagList_1.get(index_1)).getLongValue(), 
							((CSeq)abliGrowthTagList_1.get(index_1)).getIntValue(), 
							((CSeq)hpGrowthTagList_1.get(index_1)).getIntValue(), 
							((CSeq)recoveryGrowthTagList_1.get(index_1)).getIntValue()), 
					false, 
					((CSeq)expireTagList_1.get(index_1)).getLongValue());
			
			usableHelpers.add(e);
			++index_1;
		}
		
		// This is called even when the list is empty, so listeners still get onHelpersChanged with
		// an empty array.
		this.manager.addUsableHelpers((HelperEntry[])usableHelpers.toArray(new HelperEntry[0]));
		
		
		final ArrayList friendHelpers = new ArrayList();
		
		final ArrayList indexTagList_2 = response.getAttributeList((byte) 41);
		final ArrayList nameTagList_2 = response.getAttributeList((byte) 42);
		final ArrayList elementTagList_2 = response.getAttributeList((byte) 43);
		final ArrayList statusTagList_2 = response.getAttributeList((byte) 44);
		final ArrayList levelTagList_2 = response.getAttributeList((byte) 45);
		final ArrayList expTagList_2 = response.getAttributeList((byte) 46);
		final ArrayList abliGrowthTagList_2 = response.getAttributeList((byte) 47);
		final ArrayList hpGrowthTagList_2 = response.getAttributeList((byte) 48);
		final ArrayList recoveryGrowthTagList_2 = response.getAttributeList((byte) 49);
		final ArrayList expireTagList_2 = response.getAttributeList((byte) 50);
		
		int index_2 = 0;
		while (index_2 < indexTagList_2.size()) 
		{
			
			// Friend helpers get a MarkedFigure with a trailing false, and hired set to true.
			final HelperEntry e = new HelperEntry(
					((CSeq)indexTagList_2.get(index_2)).getLongValue(), 
					((CSeq)nameTagList_2.get(index_2)).getStringValue(), 
					((CSeq)elementTagList_2.get(index_2)).getIntValue(),
					new MarkedFigure(
							((CSeq)statusTagList_2.get(index_2)).getLongValue(), 
							((CSeq)levelTagList_2.get(index_2)).getIntValue(), 
							((CSeq)expTagList_2.get(index_2)).getLongValue(), 
							((CSeq)abliGrowthTagList_2.get(index_2)).getIntValue(), 
							((CSeq)hpGrowthTagList_2.get(index_2)).getIntValue(), 
							((CSeq)recoveryGrowthTagList_2.get(index_2)).getIntValue(), 
							false), 
					true,
					((CSeq)expireTagList_2.get(index_2)).getLongValue()
					);
			friendHelpers.add(e);
			++index_2;
		}
		
		this.manager.addFriendHelpers((HelperEntry[])friendHelpers.toArray(new HelperEntry[0]));
		// onBattleEnd is called only after both groups have been handed to the manager.
		if (this.callback != null) 
			this.callback.onBattleEnd(this.request);
		
	}
}
