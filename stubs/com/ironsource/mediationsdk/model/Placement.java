// Stand-in for the IronSource mediation SDK, which is not rebuilt here: the placement of a shown ad.
package com.ironsource.mediationsdk.model;

public class Placement {
}
