/*
 * Looks up pet rows by the id column, index 2, and returns them as ReincarnationRecord objects;
 * columns run type 0, name 1, id 2 and five values 3 to 7.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Table;

public class PetTable extends Table {

	private static int nextColumn = 0;

	private static final int typeColumn = nextColumn++;

	static final int nameColumn = nextColumn++;

	private static final int idColumn = nextColumn++;

	static final int firstValueColumn = nextColumn++;

	private static final int secondValueColumn = nextColumn++;

	private static final int thirdValueColumn = nextColumn++;
	
	private static final int fourthValueColumn = nextColumn++;
	
	private static final int fifthValueColumn = nextColumn++;
	
	public ReincarnationRecord findPet(long id){
		return (ReincarnationRecord) findFirst(idColumn, String.valueOf(id));
	}
	
	/**
	 * Returns -1 when no row has this id, otherwise the first value; the row is searched twice.
	 */
	public long getPetValue(long id){
		return findPet(id)==null?-1:findPet(id).getFirstValue();
	}
	
	/**
	 * No null check here, so an unknown id fails with a NullPointerException.
	 */
	public long[] getPetValues(long id){
		return findPet(id).getNonZeroValues();
	}
	
}
