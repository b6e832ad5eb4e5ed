// Stand-in for AppLovin MAX's adapter parameters (the mediation adapter API): what MAX hands a network
// adapter; here only the custom parameters the adapters read.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterParameters {
    Bundle getCustomParameters();
}
