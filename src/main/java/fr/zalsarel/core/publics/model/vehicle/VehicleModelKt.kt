package fr.zalsarel.core.publics.model.vehicle
