/*
 * Prize categories, each bound to a fixed integer code used in table data. A map built once from
 * values() lets fromValue turn a code back into its constant.
 */
package com.cyvelix.pirate.stage;

import java.util.HashMap;

public enum PrizeType {
	gold_coin(1),
	gold_bar(2),
	figure(3),
	friend_point(4),
	wanted(5), // 悬赏令
	exp(6),
	energy(7),
	extend_contain(8),
	target_figure(9),
	;
	
    private static final HashMap valueMap = new HashMap();    

    static {    

        PrizeType[] values = PrizeType.values();    

        for (PrizeType prizeType : values) {    
            // getValue() is autoboxed to an Integer key, and fromValue's int argument boxes to an
            // equal key, so fromValue(6) finds exp.
            valueMap.put(prizeType.getValue(), prizeType);    
        }    
    }    

    public static PrizeType fromValue(int value) {    
        PrizeType status = (PrizeType) valueMap.get(value);    
        // Codes without a constant, such as 0 or 10, throw instead of returning null.
        if (status == null) {    
            throw new RuntimeException("getPrizeType error ! value=" + value);   
        }

        return status;    
    } 
	
	private final int value;
	
	PrizeType(int value){
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
