/*
 * Read-only SQL for lease contracts: all pacts, one user's pacts, and a single pact with its user
 * name and car model and licence joined in. The single-pact lookup returns a list, which is empty
 * when the id, its car or its user row is missing.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Pact;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface PactShowMapper {
    //查询所有
    @Select("select * from  `pact`")
    List<Pact> FindAllPact();

    //根据UserId查询个人所有pact对象
    @Select("select * from  `pact` where `UserId`=#{UserId}")
    List<Pact> FindPactById(String UserId);

    //根据pact中的PactId查询pact对象
    @Select("SELECT `pact`.`PactId` , `pact`.`CarId`,`pact`.`UserId`,`pact`.`PactMoney` ,`pact`.`OutTime` , `pact`.`InTime`, `user`.UserName,`car`.CarModel,`car`.CarLicense  FROM `pact` JOIN `car` ON `car`.CarId=`pact`.CarId  JOIN `user` ON `user`.UserId=`pact`.UserId  Where `pact`.`PactId`=#{PactId} ")
    List<Pact> FindPactByPactId(String PactId);

}
