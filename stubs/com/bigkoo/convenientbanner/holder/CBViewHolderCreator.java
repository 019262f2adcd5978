package com.bigkoo.convenientbanner.holder;

/** Stand-in for ConvenientBanner's page holder factory (com.bigkoo:convenientbanner). */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
