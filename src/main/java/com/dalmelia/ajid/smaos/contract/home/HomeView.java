/*
 * An empty interface that extends HomeContract.View and adds no members.
 */
package com.dalmelia.ajid.smaos.contract.home;

import com.dalmelia.ajid.smaos.contract.HomeContract;

public interface HomeView extends HomeContract.View {
}
