/*
 * Groups the flow rows and reco rows of a collections view into two lists that callers set and
 * read as whole lists.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

public class MyCollectionsDetails  implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Both lists start null and are stored by reference, so later changes to a list the caller
	 * passed in show through the getters.
	 */
	private List<MyCollectionFlow> myCollectionFlow;
	private List<MyCollectionReco> myCollectionReco;

	public List<MyCollectionFlow> getMyCollectionFlow() {
		return myCollectionFlow;
	}

	public List<MyCollectionReco> getMyCollectionReco() {
		return myCollectionReco;
	}

	public void setMyCollectionFlow(List<MyCollectionFlow> myCollectionFlow) {
		this.myCollectionFlow = myCollectionFlow;
	}

	public void setMyCollectionReco(List<MyCollectionReco> myCollectionReco) {
		this.myCollectionReco = myCollectionReco;
	}

	
	@Override
	public String toString() {
		// List toString calls each element's toString, so the output includes every flow and reco
		// row, and a null list prints as null.
		return "MyCollectionsDetails [myCollectionFlow=" + myCollectionFlow
				+ ", myCollectionReco=" + myCollectionReco + "]";
	}

}
