// Stand-in for Yasha's YashaDataSource (zlc.season.yasha.YashaDataSource): a Sange DataSource of YashaItems.
package zlc.season.yasha

import zlc.season.sange.DataSource

open class YashaDataSource : DataSource<YashaItem>()
