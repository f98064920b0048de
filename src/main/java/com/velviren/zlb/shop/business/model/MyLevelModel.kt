/*
 * Holds current direct-push, area and team activity counts with a nullable list of level states.
 */
package com.velviren.zlb.shop.business.model

data class MyLevelModel(var currentDirectPushNumber:Int?,
                        var currentTotalAreaActivity:Int?,
                        var currentTotalTeamActivity:Int?,
                        var memberStarRuleVoList:List<LevelStateModel>?)
